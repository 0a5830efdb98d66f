/*
 * Holds one condition as Gson-mapped fields with getters and setters. The string fields start
 * empty and geofenceId starts at 0, so a key absent from the JSON leaves these defaults rather
 * than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** A condition of a scheduled command: its type (id and name) and, for a geofence condition, the geofence. */
public class AddConditionItem {
    @SerializedName("condition_for")
    private String conditionId = "";
    /**
     * Has no annotation, so Gson matches it by its field name, "condition".
     */
    private String condition = "";
    /**
     * Used by geofence conditions; other conditions leave it at 0.
     */
    @SerializedName("geofence_id")
    private int geofenceId;
    @SerializedName("geofence_name")
    private String geofenceName = "";

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(int geofenceId) {
        this.geofenceId = geofenceId;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }
}
