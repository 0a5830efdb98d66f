package welratec.trakzee.models;

public class DigitalPortSummaryItem {
}
