package welratec.trakzee.models;

public class LoadingUnloadingSummaryItem {
}
