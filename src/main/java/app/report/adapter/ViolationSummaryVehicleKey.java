/*
 * Maps a violation row to its vehicle name for the summary adapter's item mapper; a null row fails
 * the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ViolationSummaryItem;

public final class ViolationSummaryVehicleKey implements FilterAdapter.ItemMapper<ViolationSummaryItem> {
    ViolationSummaryVehicleKey() {}

    @Override
    public String apply(ViolationSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleName();
    }
}
