package welratec.trakzee.models;

public class TripWisePlaybackItem {
}
