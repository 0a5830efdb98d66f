package welratec.trakzee.models;

public class TodaysJobWasteSummaryItem {
}
