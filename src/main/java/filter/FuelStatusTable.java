/*
 * Adapts fuel-status items to a fixed table layout using two binders registered on the base
 * adapter. A cell binder paints a cell's text in the theme font colour. A row binder fills fixed
 * columns from each item. Column 1 shows a status icon, resolved from the vehicle type and status
 * and sized to 20 dp square. Column 6 shows the last data time, formatted with the user's date and
 * time preferences when a millisecond timestamp is present. The icon resolver and preferences are
 * fetched once in the constructor and shared by every bound row.
 */
package filter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import column.ColumnItem;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import table.FixTableAdapter;

import java.util.ArrayList;

import welratec.trakzee.models.FuelStatusItem;

import util.AlertIconResolver;
import utils.AppPreferences;
import utils.AppUtils;
import utils.DateFilterHelper;

public final class FuelStatusTable extends FixTableAdapter<FuelStatusItem> {
    private final Context context;
    private final AlertIconResolver imageResolver;
    private final AppPreferences helper;

    public FuelStatusTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titles, ArrayList<ColumnItem> bottomText, String cornerText) {
        super(fixTableLayout, titles, bottomText, cornerText);
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titles, "titles");
        Intrinsics.checkNotNullParameter(bottomText, "bottomText");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        Context context = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "fixTableLayout.context");
        this.context = context;
        // Fetched once from the table's context and reused for every row's status icon.
        this.imageResolver = AlertIconResolver.Companion.getInstance(this.context);
        AppPreferences.Companion companion = AppPreferences.Companion;
        Context context2 = fixTableLayout.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "fixTableLayout.context");
        this.helper = companion.getInstance(context2);

        setOnCellBindListener(new Function4() {
            // Only textView is used; position, image view and container view are ignored. So every
            // cell bound through this listener gets the same colour.
            public final void applyTextColor(int pos, TextView textView, ImageView imageView, View view) {
                Intrinsics.checkNotNullParameter(textView, "textView");
                Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorThemeFont));
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3, Object o4) {
                applyTextColor(((Number) o).intValue(), (TextView) o2, (ImageView) o3, (View) o4);
                return Unit.INSTANCE;
            }
        });

        setOnRowBindListener(new Function3() {
            public final void bindRow(int pos, ArrayList<TextView> textViews, ArrayList<ImageView> imageViews) {
                Intrinsics.checkNotNullParameter(textViews, "textViews");
                Intrinsics.checkNotNullParameter(imageViews, "imageViews");
                FuelStatusItem item = FuelStatusTable.this.getItem(pos);
                // Columns are addressed by fixed index, so titles must place the status at
                // position 1 and the last data time at position 6. A row with fewer than seven
                // text views makes get throw IndexOutOfBoundsException.
                ImageView imgStatus = imageViews.get(1);
                Intrinsics.checkNotNullExpressionValue(imgStatus, "imageViews[1]");
                ImageView imgStatus2 = imgStatus;
                TextView textStatus = textViews.get(1);
                Intrinsics.checkNotNullExpressionValue(textStatus, "textViews[1]");
                TextView textStatus2 = textStatus;
                TextView txtLastDataOn = textViews.get(6);
                Intrinsics.checkNotNullExpressionValue(txtLastDataOn, "textViews[6]");
                // Without a timestamp the raw last data time is shown as is.
                String str = item.getLastDataTime();
                if (item.getLastDataTimeMilli() != 0L) {
                    String format = helper.getDateFormat();
                    // The pattern is the stored date format, a space, then the time pattern for
                    // 24-hour or 12-hour display. Which time pattern is used depends on whether
                    // the time format setting equals "24 hour".
                    String str2 = format + " " + AppUtils.Companion.getTimePattern(Intrinsics.areEqual(helper.getTimeFormat(), "24 hour"));
                    Long valueOf = Long.valueOf(item.getLastDataTimeMilli());
                    // formatDate applies that combined pattern to the boxed millisecond timestamp.
                    str = DateFilterHelper.INSTANCE.formatDate(str2, valueOf);
                }
                txtLastDataOn.setText(str);
                // setCellImage receives the icon resource for this vehicle type and status,
                // together with the status cell's image and text views.
                setCellImage(imageResolver.getStatusIconRes(item.getVehicleType(), item.getStatus()), imgStatus2, textStatus2);
                // Unit 1 is dp, so 20 dp becomes 60 px at density 3.0, and the int cast drops any
                // fraction. requestLayout then applies the changed params.
                imgStatus2.getLayoutParams().height = (int) TypedValue.applyDimension(1, 20.0f, context.getResources().getDisplayMetrics());
                imgStatus2.getLayoutParams().width = (int) TypedValue.applyDimension(1, 20.0F, context.getResources().getDisplayMetrics());
                imgStatus2.requestLayout();
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                bindRow(((Number) o).intValue(), (ArrayList<TextView>) o2, (ArrayList<ImageView>) o3);
                return Unit.INSTANCE;
            }
        });

    }
}
