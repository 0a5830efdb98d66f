package welratec.trakzee.models;

public class FuelEconomyDetailsItem {
    private String date;
    private String startLevel;
    private String endLevel;
    private String startLocation;
    private String endLocation;
    private String distance;
    private String distanceUnit;
    private String workHours;
    private String mileageDistance;
    private String mileageDuration;
    private String consumption;
    private String fuelUnit;

    public String getDate() {
        return date;
    }

    public String getStartLevel() {
        return startLevel;
    }

    public String getEndLevel() {
        return endLevel;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getWorkHours() {
        return workHours;
    }

    public String getMileageDistance() {
        return mileageDistance;
    }

    public String getMileageDuration() {
        return mileageDuration;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getFuelUnit() {
        return fuelUnit;
    }
}
