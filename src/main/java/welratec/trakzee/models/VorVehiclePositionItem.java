package welratec.trakzee.models;

public class VorVehiclePositionItem {
}
