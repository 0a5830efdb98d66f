/*
 * A branch id and name fixed at construction, plus an isBranch flag. The flag is the only field
 * that setBranch can change afterwards.
 */
package welratec.trakzee.models;

public class BranchItem {
    private String branchId;
    private String branchName;
    private boolean isBranch;

    public BranchItem(String branchId, String branchName, boolean isBranch) {
        this.branchId = branchId;
        this.branchName = branchName;
        this.isBranch = isBranch;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public boolean isBranch() {
        return isBranch;
    }

    public void setBranch(boolean branch) {
        isBranch = branch;
    }
}
