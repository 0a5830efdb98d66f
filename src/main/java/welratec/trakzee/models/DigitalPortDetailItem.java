/*
 * Holds the list of a digital port's events, where each Events entry keeps on and off times and
 * places, duration, inactive time and driver as text that the getters return unchanged.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

public class DigitalPortDetailItem {
    /**
     * This field has no initializer and no setter here, so getEvents returns null unless the list
     * is filled from outside this class.
     */
    private ArrayList<Events> events;

    public ArrayList<Events> getEvents() {
        return events;
    }

    /** One on/off event of a digital port; an empty on time marks an off event. */
    public static class Events {
        private String onTime;
        private String duration;
        private String onLocation;
        private String offTime;
        private String offLocation;
        private String inactiveTime;
        private String driver;

        public String getOnTime() {
            return onTime;
        }

        public String getDuration() {
            return duration;
        }

        public String getOnLocation() {
            return onLocation;
        }

        public String getOffTime() {
            return offTime;
        }

        public String getOffLocation() {
            return offLocation;
        }

        public String getInactiveTime() {
            return inactiveTime;
        }

        public String getDriver() {
            return driver;
        }
    }
}
