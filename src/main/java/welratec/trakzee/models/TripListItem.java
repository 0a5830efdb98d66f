package welratec.trakzee.models;

public class TripListItem {
}
