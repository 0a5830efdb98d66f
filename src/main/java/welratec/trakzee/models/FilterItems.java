package welratec.trakzee.models;

import java.util.ArrayList;

/** A company with its vehicles, as the filter lists show them. */
public class FilterItems {
    private boolean isCompany;
    private ArrayList<VehicleData> vehicleData = new ArrayList<>();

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
