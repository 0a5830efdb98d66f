/*
 * Room entity for the geofence_point table: one latitude and longitude pair, linked to its
 * geofence by geofenceId, which matches a GeofenceEntity id. No foreign key or ordering column is
 * declared.
 */
package entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One point of a geofence kept on the device. */
@Entity(tableName = "geofence_point")
public class GeofencePoint {
    /**
     * With autoGenerate, Room assigns a new id on insert while the id is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int geofenceId;
    private double lat;
    private double lon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
