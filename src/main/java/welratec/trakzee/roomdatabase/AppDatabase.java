/*
 * The Room database with three tables, reached only through Companion.getInstance, which builds it
 * once per process and hands out that same instance on each later call; its DAO methods return
 * Room-generated implementations.
 */
package welratec.trakzee.roomdatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import entities.GeofenceEntity;
import entities.GeofencePoint;
import entities.ParkingEntity;

/** The app's local tables: the geofences and their points, and the parked objects. */
@Database(entities = {GeofenceEntity.class, GeofencePoint.class, ParkingEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();
    // Volatile, so an instance built on one thread is visible to the others.
    private static volatile AppDatabase instance;

    public abstract GeofenceDao geofenceDao();

    public abstract GeofencePointDao geofencePointDao();

    public abstract ParkingDao parkingDao();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Synchronized on the sole Companion, so two threads calling at once cannot build two
         * databases; the application context keeps the database from holding on to an activity.
         */
        public synchronized AppDatabase getInstance(Context context) {
            if (instance == null) {
                instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                        .build();
            }
            return instance;
        }
    }
}
