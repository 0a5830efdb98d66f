package welratec.trakzee.models;

public class ValmeDorSummaryItem {
}
