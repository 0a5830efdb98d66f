package welratec.trakzee.models;

public class FuelEconomyDetailsItem {
}
