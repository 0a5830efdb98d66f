/*
 * Holds one vehicle's loading and unloading summary: loaded and unloaded amounts as text with a
 * shared unit, event counts for each as ints, distance with its own unit, and an int alert value.
 * Amounts and distance stay strings, so their units are kept in separate fields.
 */
package welratec.trakzee.models;

public class LoadingUnloadingSummaryItem {
    private String vehicle;
    private String loading;
    private String unloading;
    private String unit;
    private int loadingEventCount;
    private int unLoadingEventCount;
    private String distance;
    private String distanceUnit;
    private int alert;

    public String getVehicle() {
        return vehicle;
    }

    public String getLoading() {
        return loading;
    }

    public String getUnloading() {
        return unloading;
    }

    public String getUnit() {
        return unit;
    }

    public int getLoadingEventCount() {
        return loadingEventCount;
    }

    public int getUnLoadingEventCount() {
        return unLoadingEventCount;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public int getAlert() {
        return alert;
    }
}
