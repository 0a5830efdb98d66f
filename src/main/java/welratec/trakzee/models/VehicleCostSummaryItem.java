/*
 * Holds a vehicle's cost summary: the vehicle text, a currency unit, and three numbered values
 * each for cost per distance, per day and per hour, all stored as strings. Every field is
 * read-only through a getter.
 */
package welratec.trakzee.models;

public class VehicleCostSummaryItem implements java.io.Serializable {
    private String vehicleInfo;
    private String currencyUnit;
    /**
     * Each measure has values numbered 1 to 3. The second and third of each are declared further
     * down.
     */
    private String costPerDistance1;
    private String costPerDay1;
    private String costPerHour1;

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getCostPerDistance1() {
        return costPerDistance1;
    }

    public String getCostPerDay1() {
        return costPerDay1;
    }

    public String getCostPerHour1() {
        return costPerHour1;
    }

    /**
     * The 2 and 3 variants mirror the 1 fields above and share the same currencyUnit.
     */
    private String costPerDistance2;
    private String costPerDistance3;
    private String costPerDay2;
    private String costPerDay3;
    private String costPerHour2;
    private String costPerHour3;

    public String getCostPerDistance2() {
        return costPerDistance2;
    }

    public String getCostPerDistance3() {
        return costPerDistance3;
    }

    public String getCostPerDay2() {
        return costPerDay2;
    }

    public String getCostPerDay3() {
        return costPerDay3;
    }

    public String getCostPerHour2() {
        return costPerHour2;
    }

    public String getCostPerHour3() {
        return costPerHour3;
    }
}
