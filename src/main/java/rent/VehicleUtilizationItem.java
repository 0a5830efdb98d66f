/*
 * Holds one vehicle's id and number, plus the ids and names of the company and group it belongs
 * to, read through getters only.
 */
package rent;

import java.io.Serializable;

/** One vehicle of the vehicle utilization summary: the vehicle, its company and its group. */
public class VehicleUtilizationItem implements Serializable {
    /**
     * Every field is an int or a String, so serializing an instance keeps all of its fields.
     */
    private int vehicleId;
    private String vehicleNumber;
    private int companyId;
    private String companyName;
    private int groupId;
    private String groupName;

    public int getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
