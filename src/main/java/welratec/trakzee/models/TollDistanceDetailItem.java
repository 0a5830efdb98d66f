/*
 * Holds one toll leg of a vehicle's travel: arrival details in a nested ArrivalInfo, the distance
 * travelled and the travel time, and the toll cost. Distance and cost each have their own unit
 * string.
 */
package welratec.trakzee.models;

public class TollDistanceDetailItem {
    /**
     * Has no initializer, so it stays null unless set; check it before reading its fields.
     */
    private ArrivalInfo arrivalInfo;
    private String travelledDistance;
    private String distanceUnit;
    private String travelTime;
    /**
     * The cost is text that must be shown with costUnit.
     */
    private String tollCost;
    private String costUnit;

    public ArrivalInfo getArrivalInfo() {
        return arrivalInfo;
    }

    public String getTravelledDistance() {
        return travelledDistance;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public String getTollCost() {
        return tollCost;
    }

    public String getCostUnit() {
        return costUnit;
    }

    /** Where and when the vehicle reached the toll. */
    public static class ArrivalInfo {
        private String startDate;
        private String startArrivalTime;
        private String startTollAddress;

        public String getStartDate() {
            return startDate;
        }

        public String getStartArrivalTime() {
            return startArrivalTime;
        }

        public String getStartTollAddress() {
            return startTollAddress;
        }
    }
}
