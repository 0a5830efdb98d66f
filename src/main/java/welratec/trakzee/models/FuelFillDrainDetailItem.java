package welratec.trakzee.models;

import com.eagleeye.gps.R;

/** One fuel fill or drain event. */
public class FuelFillDrainDetailItem {
    private String eventType;
    private String diff;
    private String location;
    private FuelEventDateTime eventDateTime;
    private String eventStartDateTime;

    public String getEventType() {
        return eventType;
    }

    public String getDiff() {
        return diff;
    }

    public String getLocation() {
        return location;
    }

    public FuelEventDateTime getEventDateTime() {
        return eventDateTime;
    }

    /** The colour resource of the event: fills and drains are told apart by colour. */
    public int getEventColor() {
        return "Fill".equalsIgnoreCase(eventType) ? R.color.report_start_text_color : R.color.report_stoppage_count;
    }

    public String getEventStartDateTime() {
        return eventStartDateTime;
    }
}
