/*
 * Holds one fuel port reading: a time in milliseconds, the algorithm and raw data values, the
 * speed as a double, and the unit, ignition, power, object battery, device battery, event and
 * event value as strings that the getters return without parsing.
 */
package welratec.trakzee.models;

/** One reading of a fuel port: the levels, speed, ignition and power, and a fill or drain event. */
public class FuelData {
    /**
     * This is the time of the reading in milliseconds, and it is the only long field.
     */
    private long militime;
    private String algorithm;
    private String rawdata;
    private double speed;
    private String unit;
    private String ignition;
    private String pwr;
    private String objectBattery;
    private String deviceBattery;
    private String event;
    private String eventValue;

    public long getMilitime() {
        return militime;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getRawdata() {
        return rawdata;
    }

    public double getSpeed() {
        return speed;
    }

    public String getUnit() {
        return unit;
    }

    public String getIgnition() {
        return ignition;
    }

    public String getPwr() {
        return pwr;
    }

    public String getObjectBattery() {
        return objectBattery;
    }

    public String getDeviceBattery() {
        return deviceBattery;
    }

    public String getEvent() {
        return event;
    }

    public String getEventValue() {
        return eventValue;
    }
}
