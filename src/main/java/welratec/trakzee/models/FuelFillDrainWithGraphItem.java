package welratec.trakzee.models;

import java.util.ArrayList;

public class FuelFillDrainWithGraphItem {
    private ArrayList<FuelFillDrainDateWiseItem> dateWiseData = new ArrayList<>();

    public ArrayList<FuelFillDrainDateWiseItem> getDateWiseData() {
        return dateWiseData;
    }

    /** The fill and drain events of one date, as a card shows them. */
    public static class FuelFillDrainDateWiseItem {
        private final String date;
        private final ArrayList<FuelFillDrainDetailItem> reportData;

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
