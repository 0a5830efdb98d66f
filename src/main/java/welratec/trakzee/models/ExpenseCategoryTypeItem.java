package welratec.trakzee.models;

import java.util.ArrayList;

/** An expense category of the expenseType reply: its expense types, each with its sub-types. */
public class ExpenseCategoryTypeItem {
    private ArrayList<DefaultItem> subType;

    public ArrayList<DefaultItem> getSubType() {
        return subType;
    }
}
