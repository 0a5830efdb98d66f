package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A vehicle's trips in a time window as the server sends them (getReplay): paths and stops. */
public class TripWisePlaybackItem {
    private ArrayList<Trip> trips = new ArrayList<>();
    private ArrayList<Stoppage> stoppages = new ArrayList<>();

    public ArrayList<Trip> getTrips() { return trips; }
    public ArrayList<Stoppage> getStoppages() { return stoppages; }

    public static class Trip {
        @SerializedName("start_millis")
        private long startMillis;
        private ArrayList<Path> path = new ArrayList<>();

        public long getStartMillis() { return startMillis; }
        public ArrayList<Path> getPath() { return path; }

        /** One point of a trip's path. */
        public static class Path {
            private double lat;
            private double lon;

            public double getLat() { return lat; }
            public double getLon() { return lon; }
        }
    }

    /** A stop between trips, numbered on the map. */
    public static class Stoppage {
        private double lat;
        private double lon;
        private String location = "";
        private String stopNo = "";

        public double getLat() { return lat; }
        public double getLon() { return lon; }
        public String getLocation() { return location; }
        public String getStopNo() { return stopNo; }
        public void setStopNo(String stopNo) { this.stopNo = stopNo; }
    }
}
