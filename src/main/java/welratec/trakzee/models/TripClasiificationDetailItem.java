package welratec.trakzee.models;

public class TripClasiificationDetailItem {
}
