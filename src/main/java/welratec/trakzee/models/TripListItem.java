/*
 * The outer class has no members of its own and only groups two nested types. TripData holds one
 * trip: its start and end in milliseconds, its figures and end points as preformatted text, and a
 * list of DriverInfo. Both nested types are Serializable, so a trip can be serialized together
 * with its drivers.
 */
package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/** A trip report row; TripData is one trip with its figures, ends and drivers. */
public class TripListItem {

    /**
     * A static nested class, so it can be created without an instance of TripListItem.
     */
    public static class TripData implements Serializable {
        /**
         * Kept in milliseconds beside the text startTime and endTime. A trip from 1000 to 61000
         * spans 60000 ms, one minute, but travelDuration is a separate string and is not derived
         * from these values.
         */
        private long startMillis;
        private long endMillis;
        /**
         * Starts as an empty list, so getDriverInfo returns an empty list rather than null when no
         * drivers were set.
         */
        private ArrayList<DriverInfo> driverInfo = new ArrayList<>();
        private String travelDistance;
        private String runningTime;
        private String idleTime;
        private String travelDuration;
        private String avrageSpeed;
        private String maxSpeed;
        private String alerts;
        /**
         * A single name kept alongside the driverInfo list; neither one is derived from the other
         * here.
         */
        private String driverName;
        private String startTime;
        private String startLocation;
        private String endTime;
        private String endLocation;

        public long getStartMillis() {
            return startMillis;
        }

        public long getEndMillis() {
            return endMillis;
        }

        public ArrayList<DriverInfo> getDriverInfo() {
            return driverInfo;
        }

        public String getTravelDistance() {
            return travelDistance;
        }

        public String getRunningTime() {
            return runningTime;
        }

        public String getIdleTime() {
            return idleTime;
        }

        public String getTravelDuration() {
            return travelDuration;
        }

        public String getAvrageSpeed() {
            return avrageSpeed;
        }

        public String getMaxSpeed() {
            return maxSpeed;
        }

        public String getAlerts() {
            return alerts;
        }

        public String getDriverName() {
            return driverName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStartLocation() {
            return startLocation;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getEndLocation() {
            return endLocation;
        }
    }

    /** A driver of the trip with two phone numbers (empty when not given). */
    public static class DriverInfo implements Serializable {
        /**
         * Both numbers default to "", so the getters return an empty string, not null, when a
         * number was not given.
         */
        private String no1 = "";
        private String no2 = "";

        public String getNo1() {
            return no1;
        }

        public String getNo2() {
            return no2;
        }
    }
}
