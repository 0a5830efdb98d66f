/*
 * Holds one vehicle's fuel economy summary: start and end level, consumption, distance and its
 * unit, work hours, fill and drain amounts as text with their counts as ints, mileage by distance
 * and by duration, and fuel unit. It also keeps the vehicle id, type and speed unit. The class is
 * Serializable, and each field is a primitive or a String.
 */
package welratec.trakzee.models;

import java.io.Serializable;

public class FuelEconomySummaryItem implements Serializable {
    private String vehicleNo;
    private String startLevel;
    private String consumption;
    private String endLevel;
    private String distance;
    private String distanceUnit;
    private String workHours;
    private String fill;
    private int noFill;
    private String drain;
    private int noDrain;
    private String mileageDistance;
    private String mileageDuration;
    private String fuelUnit;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStartLevel() {
        return startLevel;
    }

    public String getConsumption() {
        return consumption;
    }

    public String getEndLevel() {
        return endLevel;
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

    public String getFill() {
        return fill;
    }

    public int getNoFill() {
        return noFill;
    }

    public String getDrain() {
        return drain;
    }

    public int getNoDrain() {
        return noDrain;
    }

    public String getMileageDistance() {
        return mileageDistance;
    }

    public String getMileageDuration() {
        return mileageDuration;
    }

    public String getFuelUnit() {
        return fuelUnit;
    }

    private int vehicleId;
    /**
     * vehicleType and spedUnit start as an empty string, so on a new instance their getters give
     * "" rather than null. Every other string field starts as null.
     */
    private String vehicleType = "";
    private String spedUnit = "";

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getSpedUnit() {
        return spedUnit;
    }
}
