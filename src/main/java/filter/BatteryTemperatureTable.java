/*
 * Adapts battery-temperature detail items to a fixed table layout and turns one column into a
 * tappable map pin. The constructor scans the column titles once to find the column keyed
 * "show_map". It stores that column's index in an IntRef so the row binder can read it later, then
 * registers the row binder with the base adapter. For each bound row, the binder draws the pin in
 * that column, sizes it to 20 dp square and sends taps to the optional listener along with that
 * row's item.
 */
package filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import kotlin.collections.CollectionsKt;

import column.ColumnItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import table.FixTableAdapter;

import java.util.ArrayList;

import welratec.trakzee.models.BatteryTemperatureDetailItem;

import utils.AppPreferences;

public final class BatteryTemperatureTable extends FixTableAdapter<BatteryTemperatureDetailItem> {
    private final BatteryTemperatureListener listener;
    private final AppPreferences resourceHelper;
    private final Context context;

    public BatteryTemperatureTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titles, ArrayList<ColumnItem> bottomText, String cornerText, BatteryTemperatureListener listener) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        this.listener = listener;
        // Index of the column that shows the map pin.
        IntRef indexMap = new IntRef();
        // index counts positions in titles. If no title has the key "show_map", indexMap keeps its
        // default of 0 and the pin goes in the first column. If several titles match, the last one
        // wins.
        int index = 0;
        for (Object next : titles) {
            int index2 = index + 1;
            // Guards the counter against int overflow, as Kotlin's indexed iteration does.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ColumnItem titleItem = (ColumnItem) next;
            if (Intrinsics.areEqual(titleItem.getKey(), "show_map")) {
                indexMap.element = index;
            }
            Intrinsics.areEqual(titleItem.getKey(), "ign_status");
            index = index2;
        }
        AppPreferences.Companion companion = AppPreferences.Companion;
        Context context2 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fixTableLayout.context");
        this.resourceHelper = companion.getInstance(context2);
        Context context3 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "fixTableLayout.context");
        this.context = context3;
        // The Function3 receives a row position, that row's text views and its image views. invoke
        // unboxes them and returns Unit.
        setOnRowBindListener(new Function3() {
            private static final void onRowClick(BatteryTemperatureTable batteryTemperatureTable, BatteryTemperatureDetailItem batteryTemperatureDetailItem, View view) {
                Intrinsics.checkNotNullParameter(batteryTemperatureTable, "this$0");
                Intrinsics.checkNotNullParameter(batteryTemperatureDetailItem, "$item");
                BatteryTemperatureListener batteryTemperatureListener = batteryTemperatureTable.listener;
                // listener may be null, and a tap then does nothing.
                if (batteryTemperatureListener != null) {
                    batteryTemperatureListener.onDetailClick(batteryTemperatureDetailItem);
                }
            }

            public final void bindRow(int position, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                // The click lambda below captures this item, so a tap reports the item this
                // binding was made with.
                BatteryTemperatureDetailItem item = BatteryTemperatureTable.this.getItem(position);
                ImageView imageView2 = imageViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(imageView2, "imageViews[indexMap]");
                ImageView imageView = imageView2;
                TextView textView2 = textViews.get(indexMap.element);
                Intrinsics.checkNotNullExpressionValue(textView2, "textViews[indexMap]");
                TextView textView = textView2;
                BatteryTemperatureTable.this.setCellImage(R.drawable.ic_pin, imageView, textView);
                // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP) converts 20 dp to
                // pixels, so at density 2.0 this gives 40 px, and the int cast drops any fraction.
                // The layout params are changed in place, so requestLayout is needed for the new
                // size to take effect.
                imageView.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, BatteryTemperatureTable.this.context.getResources().getDisplayMetrics());
                imageView.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0f, BatteryTemperatureTable.this.context.getResources().getDisplayMetrics());
                imageView.requestLayout();
                imageView.setOnClickListener((view) -> onRowClick(BatteryTemperatureTable.this, item, view));
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                bindRow(((Number) o).intValue(), (ArrayList) o2, (ArrayList) o3);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Receives the item of the row whose map pin was tapped.
     */
    public interface BatteryTemperatureListener {
        void onDetailClick(BatteryTemperatureDetailItem item);
    }
}
