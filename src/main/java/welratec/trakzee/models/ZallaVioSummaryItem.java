package welratec.trakzee.models;

public class ZallaVioSummaryItem {
    private String vehicleNo;
    private String imeiNo;
    private int noOfTimes;
    private String totalDuration;
    private String avgDuration;
    private String lngDuration;
    private String driver;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public int getNoOfTimes() {
        return noOfTimes;
    }

    public String getTotalDuration() {
        return totalDuration;
    }

    public String getAvgDuration() {
        return avgDuration;
    }

    public String getLngDuration() {
        return lngDuration;
    }

    public String getDriver() {
        return driver;
    }
}
