/*
 * Clears every row of the parking table in one query.
 */
package welratec.trakzee.roomdatabase;

import androidx.room.Dao;
import androidx.room.Query;

@Dao
public interface ParkingDao {
    @Query("DELETE FROM parking")
    void deleteAll();
}
