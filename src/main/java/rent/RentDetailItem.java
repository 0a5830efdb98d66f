/*
 * Holds one invoice of a rent's detail, or the reply that lists them, and supplies the table's
 * column keys and headings. The class has no setters. getItems guards against a missing list, and
 * getColumns builds the column items in a fixed order.
 */
package rent;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import column.ColumnItem;

/**
 * An invoice of a rent's detail, and the server's reply to getRentDetail, whose items are the
 * invoices.
 */
public class RentDetailItem {
    private ArrayList<RentDetailItem> items;
    private String invoiceNo;
    private String customerName;
    private String vehicleName;
    private String startDate;
    private double amount;
    private String endDate;
    private String status;
    private double days;

    public ArrayList<RentDetailItem> getItems() {
        // A reply without items yields a new empty list, so callers can loop over it without a
        // null check; adding to that list leaves this object unchanged.
        return items != null ? items : new ArrayList<>();
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getStartDate() {
        return startDate;
    }

    public double getAmount() {
        return amount;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStatus() {
        return status;
    }

    public double getDays() {
        return days;
    }

    /** The detail's columns, in the order its sort compares them. */
    public static ArrayList<ColumnItem> getColumns(Context context) {
        // Each key matches a field name of this class, and list order is column order; a new list
        // is built on each call, so callers may change it freely.
        ArrayList<ColumnItem> columns = new ArrayList<>();
        columns.add(new ColumnItem("invoiceNo", context.getString(R.string.invoice_no)));
        columns.add(new ColumnItem("customerName", context.getString(R.string.customer_name)));
        columns.add(new ColumnItem("vehicleName", context.getString(R.string.vehicle)));
        columns.add(new ColumnItem("startDate", context.getString(R.string.start_date)));
        columns.add(new ColumnItem("amount", context.getString(R.string.amount)));
        columns.add(new ColumnItem("endDate", context.getString(R.string.end_date)));
        columns.add(new ColumnItem("status", context.getString(R.string.status)));
        columns.add(new ColumnItem("days", context.getString(R.string.days)));
        return columns;
    }
}
