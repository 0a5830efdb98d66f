package welratec.trakzee.models;

public class BranchItem {
    private String branchId;
    private String branchName;

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }
}
