package welratec.trakzee.models;

public class ExpenseSummaryItem {
}
