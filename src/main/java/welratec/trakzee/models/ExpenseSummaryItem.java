/*
 * Holds one vehicle's expense summary: the vehicle text, the currency unit, the avoidable,
 * unavoidable and total amounts as doubles, and a Costs list with its single expenses. Gson's
 * SerializedName binds the fuel and toll road amounts to the JSON names expense_fuel and
 * toll_roads_type instead of their field names.
 */
package welratec.trakzee.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseSummaryItem {
    private String vehicleInfo;
    private String currencyUnit;
    private double avoidableCost;
    private double unavoidableCost;
    /**
     * This total is stored as given, and nothing here checks that it equals avoidableCost plus
     * unavoidableCost.
     */
    private double totalExpense;
    /**
     * This field has no initializer, so getCosts returns null unless the list is filled from
     * outside this class.
     */
    private ArrayList<Costs> costs;
    // Shown by the expense table under the keys of their types; nothing else reads them.
    @SerializedName("expense_fuel")
    private double fuel;
    @SerializedName("toll_roads_type")
    private double tollRoads;

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public double getAvoidableCost() {
        return avoidableCost;
    }

    public double getUnavoidableCost() {
        return unavoidableCost;
    }

    public double getTotalExpense() {
        return totalExpense;
    }

    public ArrayList<Costs> getCosts() {
        return costs;
    }

    /** One expense of a vehicle: its name, amount and category code. */
    public static class Costs {
        private String name;
        private double value;
        private int expenseCategory;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }

        public int getExpenseCategory() {
            return expenseCategory;
        }
    }
}
