/*
 * Pairs a company's name and id with the vehicles listed under it. The only field that can change
 * after construction is isCompany, through setCompany.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

/** A company with its vehicles, as the filter lists show them. */
public class FilterItems {
    private String companyName;
    private int companyId;
    private boolean isCompany;
    private ArrayList<VehicleData> vehicleData = new ArrayList<>();

    public FilterItems(String companyName, int companyId, boolean isCompany, ArrayList<VehicleData> vehicleData) {
        this.companyName = companyName;
        this.companyId = companyId;
        this.isCompany = isCompany;
        // This replaces the empty-list initializer with the caller's own list, not a copy, so a
        // null argument makes getVehicleData return null.
        this.vehicleData = vehicleData;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getCompanyId() {
        return companyId;
    }

    public boolean isCompany() {
        return isCompany;
    }

    public void setCompany(boolean company) {
        isCompany = company;
    }

    public ArrayList<VehicleData> getVehicleData() {
        return vehicleData;
    }
}
