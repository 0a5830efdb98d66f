package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/** The vehicle on rent dashboard: the count by status and the vehicles available and on rent. */
public class VorDashboardAndVehicleModel {
    private StatusEntity status;
    private ArrayList<VehicleDataEntity> vehicleData;
    private ArrayList<VehicleDataEntityOnRent> vehicleDataOnRent;

    public StatusEntity getStatus() {
        return status;
    }

    public ArrayList<VehicleDataEntity> getVehicleData() {
        return vehicleData;
    }

    public ArrayList<VehicleDataEntityOnRent> getVehicleDataOnRent() {
        return vehicleDataOnRent;
    }

    public static class StatusEntity {
        private int available;
        private int rent;

        public int getAvailable() {
            return available;
        }

        public int getRent() {
            return rent;
        }
    }

    /** A vehicle: its id, number, company and whether it is available or on rent. */
    public static class VehicleDataEntity implements Serializable {
        private String vehicleId;
        private String vehicleNumber;
        private int companyId;
        private String travelStatus;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public int getCompanyId() {
            return companyId;
        }

        public String getTravelStatus() {
            return travelStatus;
        }
    }

    /** A vehicle of the on-rent list. */
    public static class VehicleDataEntityOnRent extends VehicleDataEntity {
    }
}
