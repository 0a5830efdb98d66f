/*
 * Holds a toll tax widget's header, its total amount as a double and the number of vehicles.
 */
package welratec.trakzee.models;

public class TollTaxWidgetBean {
    private String widgetHeader;
    private double total;
    private int totalVehicle;

    public String getWidgetHeader() {
        return widgetHeader;
    }

    public double getTotal() {
        return total;
    }

    public int getTotalVehicle() {
        return totalVehicle;
    }
}
