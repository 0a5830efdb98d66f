/*
 * Read-only admin id and name; no setter or constructor fills them.
 */
package welratec.trakzee.models;

public class AdminItem {
    private String adminId;
    private String adminName;

    public String getAdminId() {
        return adminId;
    }

    public String getAdminName() {
        return adminName;
    }
}
