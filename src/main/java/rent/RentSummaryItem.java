package rent;

import java.io.Serializable;

/** One rent of the rent summary report: the rent, its vehicle and its customer. */
public class RentSummaryItem implements Serializable {
    private int id;
    private int vehicleId;
    private String vehicleName;
    private String vehicleNo;
    private String customerName;
    private String contactNo;

    public int getId() {
        return id;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getContactNo() {
        return contactNo;
    }
}
