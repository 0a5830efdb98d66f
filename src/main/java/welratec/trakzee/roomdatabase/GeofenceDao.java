package welratec.trakzee.roomdatabase;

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
}
