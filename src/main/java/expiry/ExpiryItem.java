package expiry;

import android.content.Context;

import com.eagleeye.gps.R;

import java.io.Serializable;
import java.util.ArrayList;

import column.ColumnItem;

/**
 * An object whose subscription has expired or expires soon: category 1 expired, 2 expiring soon
 * (as the status filter names them). Rows sort by the days left, the expired ones first.
 */
public class ExpiryItem implements Serializable {
    private int vehicleId;
    private String vehicleNo;
    private String expiryDate;
    private int daysLeft;
    private int categoryId;
    private boolean dismissed;

    public int getVehicleId() {
        return vehicleId;
    }

    public int getSortKey() {
        return daysLeft;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ArrayList<ColumnItem> getTitleItems(Context context) {
            ArrayList<ColumnItem> titles = new ArrayList<>();
            titles.add(new ColumnItem("vehicleNo", context.getString(R.string.master_object)));
            titles.add(new ColumnItem("expiryDate", context.getString(R.string.expiry_date)));
            titles.add(new ColumnItem("daysLeft", context.getString(R.string.days_left)));
            return titles;
        }
    }
}
