/*
 * Pairs a project id with its name, read from project_id and project_name by Gson or set through
 * the constructor. It is Serializable, so a SignUpItem holding a list of these can be serialized
 * too.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A project that a new device can be registered in. */
public class ProjectsItem implements Serializable {
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("project_name")
    private String name;

    public ProjectsItem(int projectId, String name) {
        this.projectId = projectId;
        this.name = name;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getName() {
        return name;
    }
}
