/*
 * Adapts expense-summary items to a fixed table layout in which every column except the first and
 * last is a tappable link. The row binder colours those inner cells with the highlight colour and
 * gives each one a click handler. A tap records the column's expense type code in AppSettings,
 * then passes the tapped cell's text and the row's item to the optional onItemClick callback. The
 * type code comes from the column key in titles, looked up by the same index as the tapped cell.
 */
package filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import column.ColumnItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import table.FixTableAdapter;

import java.util.ArrayList;

import welratec.trakzee.models.ExpenseSummaryItem;

import prefs.AppSettings;

public final class ExpenseSummaryTable extends FixTableAdapter<ExpenseSummaryItem> {
    private Context context;

    /**
     * Kept so a tapped column index can be turned back into its key by mapTypeCode.
     */
    private ArrayList<ColumnItem> titles;

    /**
     * Optional. When it is null, taps still update the stored expense type but notify nobody.
     */
    private Function2<? super String, ? super ExpenseSummaryItem, Unit> onItemClick;
    private String selectedValue = "";

    public ExpenseSummaryTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titles, ArrayList<ColumnItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;
        this.titles = titles;
        setOnRowBindListener(new Function3() {
            private static final void dispatchItemClick(ExpenseSummaryTable expenseSummaryTable, int i, ArrayList<TextView> views, ExpenseSummaryItem item, View view) {
                Intrinsics.checkNotNullParameter(expenseSummaryTable, "this$0");
                Intrinsics.checkNotNullParameter(views, "$textViews");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Stored before the callback runs, so a callback that reads AppSettings already
                // sees the tapped column's type.
                AppSettings.INSTANCE.setExpenseType(getTypeCode(expenseSummaryTable, i));
                Function2<String, ExpenseSummaryItem, Unit> onItemClick = expenseSummaryTable.getOnItemClick();
                if (onItemClick != null) {
                    // i indexes both the cell list and titles, so the text passed on is the tapped
                    // cell's current text.
                    onItemClick.invoke(views.get(i).getText().toString(), item);
                }
            }

            public final void bindRow(int row, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "<anonymous parameter 2>");
                ExpenseSummaryItem item = ExpenseSummaryTable.this.getItem(row);
                ArrayList<TextView> textViewList = textViews;
                // The first and last columns are not clickable.
                for (int i = 1; i < textViewList.size() - 1; ++i) {
                    // With five columns, i runs from 1 to 3, which leaves columns 0 and 4 in their
                    // default colour and without listeners. With two or fewer columns, no cell is
                    // touched.
                    textViewList.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.color_highlight));
                    // Copied into an effectively final local because the lambda cannot capture the
                    // changing loop variable i.
                    int index = i;
                    textViewList.get(i).setOnClickListener((view) -> dispatchItemClick(ExpenseSummaryTable.this, index, textViewList, item, view));
                }
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                bindRow(((Number) o).intValue(), (ArrayList<TextView>) o2, (ArrayList<ImageView>) o3);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Static bridge that lets the click handler reach the private mapTypeCode.
     */
    public static final int getTypeCode(ExpenseSummaryTable expenseSummaryTable, int pos) {
        return expenseSummaryTable.mapTypeCode(pos);
    }

    // Expense type code for the column's key; 0 when the key is not an expense type.
    private final int mapTypeCode(int pos) {
        // pos must be a valid index into titles. A null key would make the string switch throw
        // NullPointerException.
        String typeValue = titles.get(pos).getKey();
        int typeCode = 0;
        // For example, a tap on a column keyed "tyre_type" stores 4473, and a tap on one keyed
        // "expense_fuel" stores 4472.
        switch (typeValue) {
            case "tyre_type" -> typeCode = 4473;
            case "breakdown_type" -> typeCode = 4475;
            case "bonuses_type" -> typeCode = 4480;
            case "depreciation_type" -> typeCode = 4481;
            case "toll_roads_type" -> typeCode = 4478;
            case "financing_type" -> typeCode = 4482;
            case "substance_type" -> typeCode = 4479;
            case "drivers_type" -> typeCode = 4483;
            case "accidents_type" -> typeCode = 4476;
            case "tax_rates_type" -> typeCode = 4485;
            case "expense_fuel" -> typeCode = 4472;
            case "maintenance_type" -> typeCode = 4474;
            case "insurance_type" -> typeCode = 4484;
            case "fines_type" -> typeCode = 4477;
        }
        return typeCode;
    }

    /**
     * Taken from the table layout at construction. Supplies the highlight colour in the row
     * binder.
     */
    public final Context getContext() {
        return this.context;
    }

    public final Function2<String, ExpenseSummaryItem, Unit> getOnItemClick() {
        return (Function2<String, ExpenseSummaryItem, Unit>) this.onItemClick;
    }

    /**
     * Also affects rows that are already bound, because the click handler reads the callback at
     * tap time.
     */
    public final void setOnItemClick(Function2<? super String, ? super ExpenseSummaryItem, Unit> onItemClickListener) {
        this.onItemClick = onItemClickListener;
    }
}
