package welratec.trakzee.models;

/** The invoice that placing a rent order created. */
public class VorGenerateInvoiceItem {
    private int invoiceNumber;

    public int getInvoiceNumber() {
        return invoiceNumber;
    }
}
