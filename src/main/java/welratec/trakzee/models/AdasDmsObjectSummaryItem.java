package welratec.trakzee.models;

public class AdasDmsObjectSummaryItem {
}
