package welratec.trakzee.models;

public class VorGenerateInvoiceItem {
}
