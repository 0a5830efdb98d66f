package table;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import column.ColumnItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Fills a FixTableLayout: the header row (the corner text heads the first column, the titles the
 * others), a row an item whose cells show the item's value under each column's key, and the bottom
 * row. A cell is an icon, hidden until setCellImage shows it in place of the text, and a text.
 * After a row is made, the cell listener runs for each of its cells and the row listener for the
 * row, with its position among the items.
 */
public class FixTableAdapter<T> {
    private static final int CELL_WIDTH_DP = 110;

    private final FixTableLayout layout;
    private final ArrayList<ColumnItem> titles;
    private final ArrayList<ColumnItem> bottomText;
    private final String cornerText;
    private final ArrayList<T> items = new ArrayList<>();
    private Function3<? super Integer, ? super ArrayList<TextView>, ? super ArrayList<ImageView>, Unit> onRowBind;
    private Function4<? super Integer, ? super TextView, ? super ImageView, ? super View, Unit> onCellBind;

    public FixTableAdapter(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titles, ArrayList<ColumnItem> bottomText, String cornerText) {
        this.layout = fixTableLayout;
        this.titles = titles;
        this.bottomText = bottomText;
        this.cornerText = cornerText;
        refresh();
    }

    public void setOnRowBindListener(Function3<? super Integer, ? super ArrayList<TextView>, ? super ArrayList<ImageView>, Unit> listener) {
        this.onRowBind = listener;
    }

    public void setOnCellBindListener(Function4<? super Integer, ? super TextView, ? super ImageView, ? super View, Unit> listener) {
        this.onCellBind = listener;
    }

    public void setTextColorizer(Function4<? super Integer, ? super TextView, ? super ImageView, ? super View, Unit> listener) {
        setOnCellBindListener(listener);
    }

    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        refresh();
    }

    public ArrayList<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clear() {
        items.clear();
        refresh();
    }

    public void clearItems() {
        clear();
    }

    /** Shows the cell's icon in place of its text. */
    public void setCellImage(int drawableRes, ImageView imageView, TextView textView) {
        imageView.setImageResource(drawableRes);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    /** Makes the rows again from the columns and the items. */
    public void refresh() {
        LinearLayout rows = layout.getRows();
        rows.removeAllViews();
        ArrayList<String> header = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            header.add(i == 0 && !cornerText.isEmpty() ? cornerText : titles.get(i).getTitle());
        }
        rows.addView(row(header, -1));
        Gson gson = new Gson();
        for (int position = 0; position < items.size(); position++) {
            JsonObject values = gson.toJsonTree(items.get(position)).getAsJsonObject();
            ArrayList<String> cells = new ArrayList<>();
            for (ColumnItem column : titles) {
                JsonElement value = values.get(column.getKey());
                cells.add(value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            rows.addView(row(cells, position));
        }
        if (!bottomText.isEmpty()) {
            ArrayList<String> bottom = new ArrayList<>();
            for (ColumnItem column : bottomText) {
                bottom.add(column.getTitle());
            }
            rows.addView(row(bottom, -1));
        }
    }

    private LinearLayout row(List<String> texts, int position) {
        android.content.Context context = layout.getContext();
        int width = (int) (CELL_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        ArrayList<TextView> textViews = new ArrayList<>();
        ArrayList<ImageView> imageViews = new ArrayList<>();
        for (String text : texts) {
            LinearLayout cell = new LinearLayout(context);
            cell.setPadding(8, 8, 8, 8);
            ImageView imageView = new ImageView(context);
            imageView.setVisibility(View.GONE);
            TextView textView = new TextView(context);
            textView.setText(text);
            cell.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            cell.addView(textView);
            row.addView(cell, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
            textViews.add(textView);
            imageViews.add(imageView);
            if (position >= 0 && onCellBind != null) {
                onCellBind.invoke(position, textView, imageView, cell);
            }
        }
        if (position >= 0 && onRowBind != null) {
            onRowBind.invoke(position, textViews, imageViews);
        }
        return row;
    }
}
