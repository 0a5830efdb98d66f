/*
 * Hands the adapter's item mapper the vehicle number of each IgnitionSummaryItem, and throws on a
 * null item before the getter runs.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.IgnitionSummaryItem;

public final class IgnitionSummaryTextProvider implements FilterAdapter.ItemMapper<IgnitionSummaryItem> {
    IgnitionSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(IgnitionSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
