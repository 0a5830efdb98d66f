package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An option of the vehicle screen's menu; the camera options carry the vehicle's camera. */
public class SingleVehicleOptionItem implements Serializable {
    @SerializedName("video_data")
    private VideoData videoData;

    public VideoData getVideoData() {
        return videoData;
    }

    /** The entries of the vehicle's option menu. */
    private java.util.ArrayList<OptionMenuItem> options = new java.util.ArrayList<>();

    public java.util.ArrayList<OptionMenuItem> getOptions() {
        return options;
    }
}
