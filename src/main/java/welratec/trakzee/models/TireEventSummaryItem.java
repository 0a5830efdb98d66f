/*
 * Summarizes one tire's events: its brand and serial number, the event count (0 when unset) and
 * the date of the latest event.
 */
package welratec.trakzee.models;

public class TireEventSummaryItem {
    private String tireBrand;
    private String serialNo;
    private int totalEvents;
    private String lastEventDate;

    public String getTireBrand() {
        return tireBrand;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getTotalEvents() {
        return totalEvents;
    }

    public String getLastEventDate() {
        return lastEventDate;
    }
}
