package welratec.trakzee.models;

public class VorDashboardAndVehicleModel {
}
