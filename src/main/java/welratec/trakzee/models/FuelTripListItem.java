package welratec.trakzee.models;

public class FuelTripListItem {
}
