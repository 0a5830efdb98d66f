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
}
