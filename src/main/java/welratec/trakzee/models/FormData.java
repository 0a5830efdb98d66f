package welratec.trakzee.models;

import java.io.Serializable;
import java.util.ArrayList;

/** A table form the server asks the user to fill: its title, the server method it posts to, its fields. */
public class FormData implements Serializable {
    private String mainHeader = "";
    private String methodName = "";
    private ArrayList<TableFormItem> tableFormItems;

    public String getMainHeader() {
        return mainHeader;
    }

    public String getMethodName() {
        return methodName;
    }

    public ArrayList<TableFormItem> getTableFormItems() {
        return tableFormItems;
    }
}
