package welratec.trakzee.models;

public class FuelEventDetailItem {
}
