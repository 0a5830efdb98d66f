/*
 * Gives a tire event its table behaviour. getTitleItems builds the five columns from string
 * resources, getCellText maps a column key to the cell's text, and getSortValue picks the value a
 * column sorts by. getSortValue finds keys through getTitleKeys, so that array must keep the same
 * order as getTitleItems.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import column.ColumnItem;
import tableitem.TableItem;

/** An event of one tire (fitted, rotated, removed, ...), a row of the tire event table. */
public class EventModel implements TableItem {
    private String event;
    private String eventDate;
    private String vehicleNo;
    private String position;
    private double odometer;

    /**
     * These column keys must match the cases in getCellText, because any key the switch does not
     * know shows an empty cell.
     */
    public static ArrayList<ColumnItem> getTitleItems(Context context) {
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("event", context.getString(R.string.event)));
        titles.add(new ColumnItem("event_date", context.getString(R.string.date)));
        titles.add(new ColumnItem("vehicle_no", context.getString(R.string.vehicle)));
        titles.add(new ColumnItem("position", context.getString(R.string.position)));
        titles.add(new ColumnItem("odometer", context.getString(R.string.odometer)));
        return titles;
    }

    @Override
    public String getCellText(String key) {
        switch (key) {
            case "event": return event;
            case "event_date": return eventDate;
            case "vehicle_no": return vehicleNo;
            case "position": return position;
            // String.valueOf prints the double the way Java writes it, so an odometer of 12500
            // shows as "12500.0".
            case "odometer": return String.valueOf(odometer);
            default: return "";
        }
    }

    /** The value the column at that position sorts by: the odometer as a number, others as text. */
    public Comparable<?> getSortValue(int column) {
        // Index 4 is the odometer. Returning the boxed double sorts 900 before 12500, while text
        // order would put "12500" first.
        if (column == 4) {
            return odometer;
        }
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        String text = getCellText(getTitleKeys()[column]);
        // A null cell becomes "" and the text is lowercased, so the comparison never meets null
        // and ignores case.
        return text == null ? "" : text.toLowerCase();
    }

    private static String[] getTitleKeys() {
        return new String[]{"event", "event_date", "vehicle_no", "position", "odometer"};
    }
}
