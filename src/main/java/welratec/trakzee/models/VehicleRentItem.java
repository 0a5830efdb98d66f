package welratec.trakzee.models;

public class VehicleRentItem {
}
