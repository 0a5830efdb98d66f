package welratec.trakzee.models;

public class SingleVehicleOptionItem {
}
