/*
 * Gson fills these fields, mapping the response's snake_case keys onto camelCase names through
 * SerializedName. There are no setters, so values come only from deserialization; every number
 * defaults to zero and username to null when its key is absent.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

/** The signed-in user as doLogin returns it. */
public class LoginBean {
    private String username;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("user_type")
    private int userType;
    @SerializedName("payment_type")
    private int paymentType;
    @SerializedName("company_id")
    private int companyId;
    private String token;

    public String getUsername() {
        return username;
    }

    public int getUserId() {
        return userId;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getUserType() {
        return userType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getToken() {
        // Never returns null: a missing token yields an empty string, so callers can pass it on or
        // compare it without a null check.
        return token != null ? token : "";
    }
}
