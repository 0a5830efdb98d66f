/*
 * Holds one live position: heading angle, speed, status text, timestamp in milliseconds, and a
 * coordinate nested in its own LatLng type. latlng and status start non-null, so a freshly built
 * object reads as position zero with an empty status rather than null.
 */
package welratec.trakzee.models;

/** One live position of a vehicle as the live feed sends it. */
public class MqttLiveData {
    private float angle;
    private LatLng latlng = new LatLng();
    private double speed;
    private String status = "";
    private long timeInMillis;

    public float getAngle() { return angle; }
    public LatLng getLatlng() { return latlng; }
    public double getSpeed() { return speed; }
    public String getStatus() { return status; }
    public long getTimeInMillis() { return timeInMillis; }

    public static class LatLng {
        private double lat;
        private double lng;

        public double getLat() { return lat; }
        public double getLng() { return lng; }
    }
}
