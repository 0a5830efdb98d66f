package welratec.trakzee.models;

public class FuelStatusItem {
}
