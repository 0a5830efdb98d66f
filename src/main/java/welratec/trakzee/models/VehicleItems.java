package welratec.trakzee.models;

public class VehicleItems {
}
