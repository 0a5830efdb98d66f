/*
 * Both fields start non-null, so a reply without y_label or battery_percentage leaves an empty
 * label and an empty list. Only the list can be replaced later, through setBatteryPercentage.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A vehicle's battery level readings (getBatteryLevelChartData) and the chart's y axis label. */
public class ChartBatteryUsage {
    @SerializedName("y_label")
    private String yLabel = "";
    @SerializedName("battery_percentage")
    private ArrayList<ChartBatteryValue> batteryPercentage = new ArrayList<>();

    public String getYLabel() {
        return yLabel;
    }

    public ArrayList<ChartBatteryValue> getBatteryPercentage() {
        return batteryPercentage;
    }

    public void setBatteryPercentage(ArrayList<ChartBatteryValue> batteryPercentage) {
        this.batteryPercentage = batteryPercentage;
    }
}
