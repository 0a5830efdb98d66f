package welratec.trakzee.models;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;
import tableitem.TableItem;

/** One vehicle's engine temperature report: a reading per row, for the table and both graphs. */
public class EngineTemperatureDetailModel {
    private ArrayList<ReportGraphData> reportGraphData;

    public ArrayList<ReportGraphData> getReportGraphData() {
        return reportGraphData;
    }

    /** One reading: its time, the engine load and the engine temperature. */
    public static class ReportGraphData implements TableItem {
        private String time;
        private long timeMilli;
        private double load;
        private double temperature;

        public String getTime() {
            return time;
        }

        public long getTimeMilli() {
            return timeMilli;
        }

        public double getLoad() {
            return load;
        }

        public double getTemperature() {
            return temperature;
        }

        @Override
        public String getCellText(String key) {
            switch (key) {
                case "time": return time;
                case "engine_load": return String.valueOf(load);
                case "engine_temperature": return String.valueOf(temperature);
                default: return "";
            }
        }

        /** The table's columns: the report's headers, in the order given. */
        public static ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
            ArrayList<ColumnItem> titles = new ArrayList<>();
            for (Header header : headers) {
                titles.add(new ColumnItem(header.getKey(), header.getTitle()));
            }
            return titles;
        }

        /** Every column of a reading, as the export writes them. */
        public static ArrayList<ColumnItem> getAlTitleItem() {
            ArrayList<ColumnItem> titles = new ArrayList<>();
            titles.add(new ColumnItem("time", "Time"));
            titles.add(new ColumnItem("engine_load", "Engine Load"));
            titles.add(new ColumnItem("engine_temperature", "Engine Temperature"));
            return titles;
        }
    }
}
