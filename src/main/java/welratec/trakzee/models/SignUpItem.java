/*
 * Gson maps the device-check response from snake_case keys onto fields. These give the ids of the
 * owning user, admin and reseller, the country and state codes, zone, SIM number, device model,
 * KYC flag and the projects to choose from. It is Serializable, which relies on its ProjectsItem
 * list being serializable too.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** What the IMEI check returns for a device to register: its owners, SIM, model and projects. */
public class SignUpItem implements Serializable {
    @SerializedName("user_id")
    private int userId;
    @SerializedName("admin_entity_id")
    private int adminEntityId;
    @SerializedName("reseller_entity_id")
    private int resellerEntityId;
    private int country;
    private int state;
    @SerializedName("zone_name")
    private String zoneName;
    /**
     * Read as a long, so SIM numbers above int's maximum of 2147483647 still fit.
     */
    @SerializedName("sim_card")
    private long simCard;
    @SerializedName("gps_device_model_id")
    private int gpsDeviceModelId;
    @SerializedName("is_kyc_enable")
    private boolean kycEnable;
    /**
     * Has no initializer, so it stays null when the response omits projects. Callers must check
     * for null before iterating.
     */
    private List<ProjectsItem> projects;

    public int getUserId() {
        return userId;
    }

    public int getAdminEntityId() {
        return adminEntityId;
    }

    public int getResellerEntityId() {
        return resellerEntityId;
    }

    public int getCountry() {
        return country;
    }

    public int getState() {
        return state;
    }

    public String getZoneName() {
        return zoneName;
    }

    public long getSimCard() {
        return simCard;
    }

    public int getGpsDeviceModelId() {
        return gpsDeviceModelId;
    }

    public boolean isKycEnable() {
        return kycEnable;
    }

    public List<ProjectsItem> getProjects() {
        return projects;
    }
}
