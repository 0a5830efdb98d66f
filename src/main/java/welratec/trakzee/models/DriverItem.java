/*
 * Holds the list of drivers for the driver filter, and DriverFilterItem reads the same list
 * through getDriver. The id, name and check mark of each Driver have setters, while its company
 * and branch ids are read-only here.
 */
package welratec.trakzee.models;

public class DriverItem {

    /** A driver of the driver filter list; id 0 is the "All" entry. */
    public static class Driver {
        private int driverId;
        private String driverName;
        private boolean isCheck;

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private int companyId;
        private int branchId;

        public int getCompanyId() {
            return companyId;
        }

        public int getBranchId() {
            return branchId;
        }
    }

    /**
     * This field starts as an empty list, so a newly constructed item returns an empty list, not
     * null. The getter hands out this list itself rather than a copy, so changes to it show up
     * here.
     */
    private java.util.ArrayList<Driver> driverData = new java.util.ArrayList<>();

    /** The drivers that getDriverData returns. */
    public java.util.ArrayList<Driver> getDriverData() {
        return driverData;
    }
}
