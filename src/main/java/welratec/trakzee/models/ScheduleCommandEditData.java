/*
 * Gson maps a saved schedule's snake_case keys onto fields. The text fields and the condition list
 * start non-null, so an omitted key yields an empty value rather than null. Only getters exist.
 * getExecutionDateMillis is the single method that computes anything: it turns the executionDate
 * text into epoch milliseconds and returns 0 when that fails.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/** A saved command schedule, as the server gives it back for editing. */
public class ScheduleCommandEditData {
    @SerializedName("company_id")
    private int companyId;
    @SerializedName("device_id")
    private int deviceId;
    /**
     * The vehicle id is text, while companyId and deviceId are ints, so comparing it with numeric
     * ids needs a conversion.
     */
    @SerializedName("vehicle_id")
    private String vehicleId = "";
    private String type = "";
    @SerializedName("command_id")
    private int commandId;
    private String message = "";
    @SerializedName("schedule_for")
    private int scheduleFor;
    private String validity = "";
    @SerializedName("execution_date")
    private String executionDate = "";
    @SerializedName("execution_hour")
    private String executionHour = "";
    @SerializedName("execution_time")
    private String executionTime = "";
    @SerializedName("execution_week")
    private String executionWeek = "";
    @SerializedName("execution_day")
    private String executionDay = "";
    /**
     * Starts as an empty list, so getConditionInfo can be iterated without a null check when no
     * conditions were set.
     */
    @SerializedName("condition_info")
    private ArrayList<AddConditionItem> conditionInfo = new ArrayList<>();

    public int getCompanyId() {
        return companyId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getType() {
        return type;
    }

    public int getCommandId() {
        return commandId;
    }

    public String getMessage() {
        return message;
    }

    public int getScheduleFor() {
        return scheduleFor;
    }

    public String getValidity() {
        return validity;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    /** The execution date, in the form the screen saves it (yyyy-MM-dd HH:mm:ss); 0 when it is not one. */
    public long getExecutionDateMillis() {
        // A new SimpleDateFormat is built on each call. It reads the text in the device's default
        // time zone, so the same text gives different milliseconds in different zones.
        // parse(String) needs only the start of the text to match, so extra trailing characters
        // are ignored. Date-only text, or any text not matching the pattern, throws
        // ParseException; a null executionDate throws NullPointerException. Both are caught and
        // give 0.
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(executionDate).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public String getExecutionHour() {
        return executionHour;
    }

    public String getExecutionTime() {
        return executionTime;
    }

    public String getExecutionWeek() {
        return executionWeek;
    }

    public String getExecutionDay() {
        return executionDay;
    }

    public ArrayList<AddConditionItem> getConditionInfo() {
        return conditionInfo;
    }
}
