package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A job of the live tracking list, as it opens the job detail screen ("openTooltipModel"). */
public class JobTrackingModel implements Serializable {
    @SerializedName("job_id")
    private int jobId;

    public int getJobId() { return jobId; }
}
