package welratec.trakzee.models;

import java.util.ArrayList;

/** The fuel graph of one vehicle: its units, top speed and the readings of each fuel port. */
public class FuelDrainGraphModel {
    private String fuelUnit;
    private String speedUnit;
    private double maxspeed;
    private ArrayList<FuelInfo> fuelInfo = new ArrayList<>();

    public String getFuelUnit() {
        return fuelUnit;
    }

    public String getSpeedUnit() {
        return speedUnit;
    }

    public double getMaxspeed() {
        return maxspeed;
    }

    public ArrayList<FuelInfo> getFuelInfo() {
        return fuelInfo;
    }
}
