package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One picture a camera channel took: the channel's name, the image URL the server gives and its caption. */
public class Image implements Serializable {
    @SerializedName("channel_name")
    private String channelName = "";
    @SerializedName("image_url")
    private String imageUrl = "";
    @SerializedName("image_caption")
    private String imageCaption = "";

    public String getChannelName() {
        return channelName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageCaption() {
        return imageCaption;
    }
}
