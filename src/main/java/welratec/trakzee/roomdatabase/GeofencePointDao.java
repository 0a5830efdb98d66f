/*
 * Reads the stored points of one geofence, in id order.
 */
package welratec.trakzee.roomdatabase;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import entities.GeofencePoint;

@Dao
public interface GeofencePointDao {
    /**
     * A geofence id with no points returns an empty list.
     */
    @Query("SELECT * FROM geofence_point WHERE geofenceId = :geofenceId ORDER BY id")
    List<GeofencePoint> getPointsByGeofenceId(int geofenceId);
}
