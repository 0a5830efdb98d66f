/*
 * Holds one maintenance history row, with every field starting as an empty string so no getter
 * returns null unless a deserializer writes null. Getters and column keys reach the same fields:
 * getTitleItems builds the table's column list, and getCellText answers a cell by that column's
 * key. Both methods must use the same key strings, or a column shows blank cells.
 */
package welratec.trakzee.models;

import android.content.Context;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;
import tableitem.TableItem;

/** One service done on an object of the branch: what, when, at which reading and what it cost. */
public class MaintenanceHistoryDetailItem implements TableItem {
    private String serviceName = "";
    private String vehicleNo = "";
    private String serviceDate = "";
    private String odometer = "";
    private String cost = "";
    private String remark = "";

    public String getServiceName() {
        return serviceName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getCost() {
        return cost;
    }

    public String getRemark() {
        return remark;
    }

    /** The table's columns, the service first, then one a further column key the report names. */
    public static ArrayList<ColumnItem> getTitleItems(Context context, List<String> headers) {
        // Six fixed columns come first, in this order, each with a translated title.
        ArrayList<ColumnItem> titles = new ArrayList<>();
        titles.add(new ColumnItem("serviceName", context.getString(R.string.service)));
        titles.add(new ColumnItem("vehicleNo", context.getString(R.string.master_object)));
        titles.add(new ColumnItem("serviceDate", context.getString(R.string.master_date)));
        titles.add(new ColumnItem("odometer", context.getString(R.string.odometer)));
        titles.add(new ColumnItem("cost", context.getString(R.string.cost)));
        titles.add(new ColumnItem("remark", context.getString(R.string.remark)));
        // Each extra header is both its key and its title. For headers ["Tyre"] the list has seven
        // columns, the last keyed and titled "Tyre". A null list makes the loop throw.
        for (String header : headers) {
            titles.add(new ColumnItem(header, header));
        }
        return titles;
    }

    @Override
    public String getCellText(String key) {
        // Only the six fixed keys map to a field. Extra header columns and any unknown key fall to
        // default and show an empty cell, because this class holds no value for them.
        switch (key) {
            case "serviceName": return serviceName;
            case "vehicleNo": return vehicleNo;
            case "serviceDate": return serviceDate;
            case "odometer": return odometer;
            case "cost": return cost;
            case "remark": return remark;
            default: return "";
        }
    }
}
