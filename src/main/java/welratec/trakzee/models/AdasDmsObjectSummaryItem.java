/*
 * A vehicle number with its ADAS and DMS event counts, all read-only; unset counts read as 0 and
 * the number as null.
 */
package welratec.trakzee.models;

public class AdasDmsObjectSummaryItem {
    private String vehicleNo;
    private int adasEventCount;
    private int dmsEventCount;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public int getAdasEventCount() {
        return adasEventCount;
    }

    public int getDmsEventCount() {
        return dmsEventCount;
    }
}
