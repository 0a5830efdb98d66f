/*
 * Holds one Ports entry for each summarised port. Each entry pairs a vehicle and a port with its
 * open and close durations as text and its open and close counts as ints, plus the driver's name.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

public class DigitalPortSummaryItem {
    /**
     * This field has no initializer, so getPorts returns null until the list is set from outside
     * this class.
     */
    private ArrayList<Ports> ports;

    public ArrayList<Ports> getPorts() {
        return ports;
    }

    /** Open and close totals of one port of a vehicle. */
    public static class Ports {
        private String vehicleNo;
        private String port;
        private String openDuration;
        private int noOfOpen;
        private String closeDuration;
        private int noOfClose;
        private String driverName;

        public String getVehicleNo() {
            return vehicleNo;
        }

        public String getPort() {
            return port;
        }

        public String getOpenDuration() {
            return openDuration;
        }

        public int getNoOfOpen() {
            return noOfOpen;
        }

        public String getCloseDuration() {
            return closeDuration;
        }

        public int getNoOfClose() {
            return noOfClose;
        }

        public String getDriverName() {
            return driverName;
        }
    }
}
