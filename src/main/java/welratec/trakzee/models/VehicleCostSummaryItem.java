package welratec.trakzee.models;

public class VehicleCostSummaryItem {
    private String vehicleInfo;
    private String currencyUnit;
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
}
