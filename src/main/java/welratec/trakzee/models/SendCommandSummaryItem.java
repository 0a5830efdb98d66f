/*
 * Holds one sent-command summary row and builds the summary table's columns. The fields have no
 * setters or initializers, and only vehicleNo and status have getters. Column building lives on a
 * static Companion instance, so callers reach it as
 * SendCommandSummaryItem.Companion.getTitleItems.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;
import model.ReportItem;

public class SendCommandSummaryItem implements ReportItem {
    private String vehicleNo;
    private String deviceModel;
    private String commandName;
    private String sentTime;
    private String status;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getStatus() {
        return status;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The private constructor means the static Companion field is the only instance.
         */
        private Companion() {
        }

        /** The summary's columns, then one for each header the server names. */
        public ArrayList<ColumnItem> getTitleItems(Context context, List<Header> headers) {
            // Five fixed columns come first, each keyed by a field name and titled with a
            // translated string.
            ArrayList<ColumnItem> titles = new ArrayList<>();
            titles.add(new ColumnItem("vehicleNo", context.getString(R.string.master_object)));
            titles.add(new ColumnItem("deviceModel", context.getString(R.string.device_type)));
            titles.add(new ColumnItem("commandName", context.getString(R.string.command)));
            titles.add(new ColumnItem("sentTime", context.getString(R.string.sent_time)));
            titles.add(new ColumnItem("status", context.getString(R.string.status)));
            // Each server header adds one column after the fixed five, using its own key and
            // title, so two headers give seven columns. A null list makes the loop throw.
            for (Header header : headers) {
                titles.add(new ColumnItem(header.getKey(), header.getTitle()));
            }
            return titles;
        }
    }
}
