/*
 * Room entity for the geofence table, one row per geofence with its name, type, region value and
 * stroke and fill colour strings. Room reads and writes the private fields through the getter and
 * setter pairs. GeofencePoint rows point back here through their geofenceId, and no foreign key is
 * declared between them.
 */
package entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A geofence kept on the device. */
@Entity(tableName = "geofence")
public class GeofenceEntity {
    @PrimaryKey
    private int id;
    private String name;
    private String type;
    private double region;
    private String strokeColor;
    private String fillColor;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getRegion() {
        return region;
    }

    public void setRegion(double region) {
        this.region = region;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }
}
