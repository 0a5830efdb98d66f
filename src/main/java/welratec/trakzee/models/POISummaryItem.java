package welratec.trakzee.models;

public class POISummaryItem {
}
