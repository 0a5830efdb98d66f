package welratec.trakzee.models;

import java.util.ArrayList;

/** One fuel port (tank sensor) of a vehicle and its readings over time. */
public class FuelInfo {
    private int portId;
    private String portName;
    private ArrayList<FuelData> fuelData = new ArrayList<>();

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public ArrayList<FuelData> getFuelData() {
        return fuelData;
    }

    /** The port's name, as its picker shows it. */
    @Override
    public String toString() {
        return portName;
    }
}
