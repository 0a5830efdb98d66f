package welratec.trakzee.roomdatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

import entities.GeofenceEntity;

@Dao
public interface GeofenceDao {
    @Query("SELECT * FROM geofence")
    List<GeofenceEntity> getAll();

    @Query("DELETE FROM geofence")
    void deleteAll();

    /** The same rows, read again each time the table changes (the geofence filter's list). */
    @Query("SELECT * FROM geofence")
    LiveData<List<GeofenceEntity>> getAllLive();
}
