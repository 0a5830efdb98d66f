/*
 * Holds one event from a tire's history: the vehicle, what happened, when and by whom, the mileage
 * at that point with its unit, and a description. No constructor or setter fills the fields, so
 * each getter returns null unless the field was set reflectively.
 */
package welratec.trakzee.models;

public class TireEventDetailItem {
    private String vehicleNo;
    private String event;
    private String eventDate;
    private String eventBy;
    /**
     * Mileage is text kept apart from mileageUnit, so the two must be shown together.
     */
    private String mileage;
    private String mileageUnit;
    private String description;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getEvent() {
        return event;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventBy() {
        return eventBy;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMileageUnit() {
        return mileageUnit;
    }

    public String getDescription() {
        return description;
    }
}
