package welratec.trakzee.models;

/** The reply of getDriverData (its driverData list), as the driver filter reads it. */
public class DriverFilterItem extends DriverItem {
    public java.util.ArrayList<Driver> getDriver() {
        return getDriverData();
    }
}
