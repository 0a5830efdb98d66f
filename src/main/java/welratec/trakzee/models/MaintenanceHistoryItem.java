package welratec.trakzee.models;

import java.io.Serializable;

/** A row of the maintenance history summary (a company's branch), which its detail screen opens from. */
public class MaintenanceHistoryItem implements Serializable {
    private String branchId = "";
    private String companyName = "";

    public String getBranchId() {
        return branchId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
