package welratec.trakzee.models;

public class FuelFillDrainWithGraphItem {
}
