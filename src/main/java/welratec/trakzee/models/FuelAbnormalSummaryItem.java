package welratec.trakzee.models;

public class FuelAbnormalSummaryItem {
}
