package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;

/** A battery temperature reading of one vehicle: when, and how warm. */
public class BatteryGraphModel {
    private String dateTime;
    private double temperature;

    public String getDateTime() {
        return dateTime;
    }

    public double getTemperature() {
        return temperature;
    }

    /** The readings' columns, then one for each header the server names. */
    public static ArrayList<ColumnItem> getTitleItems(Context context, List<ColumnItem> headers) {
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("dateTime", context.getString(R.string.date_time)));
        titles.add(new ColumnItem("temperature", context.getString(R.string.temperature)));
        titles.addAll(headers);
        return titles;
    }
}
