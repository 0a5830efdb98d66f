package welratec.trakzee.models;

public class FuelAbnormalDetailsItem {
}
