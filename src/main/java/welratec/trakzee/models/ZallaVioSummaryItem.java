package welratec.trakzee.models;

public class ZallaVioSummaryItem {
}
