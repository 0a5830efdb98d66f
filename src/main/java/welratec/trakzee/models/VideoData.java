/*
 * Gson fills the first four fields from snake_case keys. The channel fields have no SerializedName
 * and are filled through their setters. Every string defaults to "", so no getter returns null
 * unless a field is set to null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A vehicle's camera: as the server sends it, how many channels it has and the servers that store
 * and stream its pictures; as a screen builds it, one channel with its number, title and stream URL.
 */
public class VideoData implements Serializable {
    /**
     * Has no setter, so it keeps the value deserialization gave it, or 0 when the key was absent.
     */
    @SerializedName("total_channel")
    private int totalChannel;
    @SerializedName("storage_server")
    private String storageServer = "";
    @SerializedName("streaming_server")
    private String streamingServer = "";
    @SerializedName("camera_type_name")
    private String cameraTypeName = "";
    private String channelNumber = "";
    private String channelTitle = "";
    private String videoUrl = "";
    /**
     * Starts true, and Gson keeps that when the key is missing, because the no-arg constructor
     * runs the initializers. Each item therefore reads as selected until setSelected(false) is
     * called.
     */
    private boolean isSelected = true;

    public int getTotalChannel() {
        return totalChannel;
    }

    public String getStorageServer() {
        return storageServer;
    }

    /**
     * The storage server and camera type can be changed after parsing; the streaming server and
     * channel count cannot.
     */
    public void setStorageServer(String storageServer) {
        this.storageServer = storageServer;
    }

    public String getStreamingServer() {
        return streamingServer;
    }

    public String getCameraTypeName() {
        return cameraTypeName;
    }

    public void setCameraTypeName(String cameraTypeName) {
        this.cameraTypeName = cameraTypeName;
    }

    public String getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
