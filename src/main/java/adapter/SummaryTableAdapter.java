package adapter;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import column.ColumnItem;
import table.FixTableAdapter;

/** The plain table of a summary report whose rows are any report item. */
public class SummaryTableAdapter<T> extends FixTableAdapter<T> {
    public SummaryTableAdapter(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titles, ArrayList<ColumnItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
    }
}
