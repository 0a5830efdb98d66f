package welratec.trakzee.models;

public class FuelConsumptionItem {
}
