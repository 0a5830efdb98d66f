/*
 * Groups a fuel fill and drain report's data in three forms: events by date for cards, the flat
 * event list for the table, and per-day fill and drain totals for the chart. Each getter hands out
 * the object's own list, so adding to what it returns changes this object.
 */
package welratec.trakzee.models;

import java.util.ArrayList;

public class FuelFillDrainWithGraphItem {
    /**
     * Each list starts empty, so a new instance returns an empty list from its getter, never null.
     */
    private ArrayList<FuelFillDrainDateWiseItem> dateWiseData = new ArrayList<>();

    private ArrayList<FuelFillDrainDetailItem> reportData = new ArrayList<>();
    private ArrayList<FuelDetailGraphData> graphData = new ArrayList<>();

    public ArrayList<FuelFillDrainDateWiseItem> getDateWiseData() {
        return dateWiseData;
    }

    public ArrayList<FuelFillDrainDetailItem> getReportData() {
        return reportData;
    }

    public ArrayList<FuelDetailGraphData> getGraphData() {
        return graphData;
    }

    /** One day of the fuel chart: the litres filled and drained on that date. */
    public static class FuelDetailGraphData {
        private String rdate;
        private float fill;
        private float drain;

        public String getRdate() {
            return rdate;
        }

        public void setRdate(String rdate) {
            this.rdate = rdate;
        }

        public float getFill() {
            return fill;
        }

        public float getDrain() {
            return drain;
        }
    }

    /** The fill and drain events of one date, as a card shows them. */
    public static class FuelFillDrainDateWiseItem {
        private final String date;
        private final ArrayList<FuelFillDrainDetailItem> reportData;

        /**
         * Keeps the given list itself, not a copy, so later changes to that list show through
         * getReportData.
         */
        public FuelFillDrainDateWiseItem(String date, ArrayList<FuelFillDrainDetailItem> reportData) {
            this.date = date;
            this.reportData = reportData;
        }

        public String getDate() {
            return date;
        }

        public ArrayList<FuelFillDrainDetailItem> getReportData() {
            return reportData;
        }
    }
}
