package welratec.trakzee.models;

/** The charges of renting the vehicles for a duration: the total with tax and the invoice's charges. */
public class VehicleRentItem {
    private double chargeInclTax;
    private InvoiceDataEntity invoiceData;

    public double getChargeInclTax() {
        return chargeInclTax;
    }

    public InvoiceDataEntity getInvoiceData() {
        return invoiceData;
    }

    public static class InvoiceDataEntity {
        private Double charges;

        public Double getCharges() {
            return charges;
        }
    }
}
