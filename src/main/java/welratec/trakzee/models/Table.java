package welratec.trakzee.models;

import java.util.ArrayList;

/** A widget's table: its rows, each a list of cells. */
public class Table {
    private ArrayList<ArrayList<TableData>> tableData;

    public ArrayList<ArrayList<TableData>> getTableData() {
        return tableData;
    }
}
