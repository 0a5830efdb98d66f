/*
 * Holds the option lists the schedule form draws from, each read from its JSON key as Item
 * value-name pairs. Every list starts empty and every Item's text starts empty, so an absent list
 * gives no entries rather than null.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The choices of the schedule command form: schedule types, hours, week days and conditions. */
public class ScheduleCommandRawData {
    @SerializedName("schedule_for")
    private ArrayList<Item> scheduleFor = new ArrayList<>();
    private ArrayList<Item> hours = new ArrayList<>();
    @SerializedName("day_of_week")
    private ArrayList<Item> dayOfWeek = new ArrayList<>();
    @SerializedName("condition_for")
    private ArrayList<Item> conditionFor = new ArrayList<>();

    public ArrayList<Item> getScheduleFor() {
        return scheduleFor;
    }

    public ArrayList<Item> getHours() {
        return hours;
    }

    public ArrayList<Item> getDayOfWeek() {
        return dayOfWeek;
    }

    public ArrayList<Item> getConditionFor() {
        return conditionFor;
    }

    /**
     * One choice: a value and its display name, both kept as text whatever the server's value
     * looks like.
     */
    public static class Item {
        private String value = "";
        private String name = "";

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }
    }
}
