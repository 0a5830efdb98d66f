/*
 * Holds a reseller's id and name, both as text, with getters only.
 */
package welratec.trakzee.models;

public class ResellerItem {
    private String resellerId;
    private String resellerName;

    public String getResellerId() {
        return resellerId;
    }

    public String getResellerName() {
        return resellerName;
    }
}
