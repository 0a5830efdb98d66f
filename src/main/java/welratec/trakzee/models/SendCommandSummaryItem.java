package welratec.trakzee.models;

public class SendCommandSummaryItem {
}
