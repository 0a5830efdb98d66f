package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** One reading of a tooltip widget: its label, value and unit. */
public class Widgets implements Serializable {
    private String label = "";
    private String value = "";
    private String unit = "";

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    /** Which reading this is ("running", "idle", "battery_chart"), its chart and the chart's y label. */
    @SerializedName("key_item")
    private String keyItem = "";
    @SerializedName("chart_data")
    private ArrayList<ChartValue> chartData = new ArrayList<>();
    @SerializedName("y_label")
    private String yLabel = "";

    public String getKeyItem() {
        return keyItem;
    }

    public ArrayList<ChartValue> getChartData() {
        return chartData;
    }

    public String getYLabel() {
        return yLabel;
    }

    /** One bar of a widget's chart: its time, running and idle amounts. */
    public static class ChartValue implements Serializable {
        private long millis;
        private double running;
        private double idle;

        public long getMillis() {
            return millis;
        }

        public double getRunning() {
            return running;
        }

        public double getIdle() {
            return idle;
        }
    }
}
