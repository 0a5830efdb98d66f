package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** A vehicle's engine health (getHealthIssues): its error codes, its OBD parameters and their icons. */
public class HealthIssueItem implements Serializable {
    @SerializedName("health_issue")
    private HealthIssue healthIssue;
    @SerializedName("obd_data")
    private ArrayList<ObdData> obdData;
    @SerializedName("obd_parameters_icon")
    private ArrayList<ObdData> obdParametersIcon;

    public HealthIssue getHealthIssue() {
        return healthIssue;
    }

    public ArrayList<ObdData> getObdData() {
        return obdData;
    }

    public ArrayList<ObdData> getObdParametersIcon() {
        return obdParametersIcon;
    }

    /** The error codes the vehicle reports, and how many there are. */
    public static class HealthIssue implements Serializable {
        private int total;
        private ArrayList<ObdData> errors;

        public int getTotal() {
            return total;
        }

        public ArrayList<ObdData> getErrors() {
            return errors;
        }
    }
}
