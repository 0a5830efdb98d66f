/*
 * Gson maps the invoice number, due amount and due date from their snake_case keys. All three are
 * text and stay null when their key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** The post-paid bill that is due. */
public class PaymentInfo {
    @SerializedName("invoice_no")
    private String invoiceNo;
    @SerializedName("due_amount")
    private String dueAmount;
    @SerializedName("due_date")
    private String dueDate;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getDueDate() {
        return dueDate;
    }
}
