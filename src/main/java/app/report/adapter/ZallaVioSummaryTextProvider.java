/*
 * Hands the adapter's item mapper the vehicle number of each ZallaVioSummaryItem; a null item
 * throws before the getter runs.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ZallaVioSummaryItem;

public final class ZallaVioSummaryTextProvider implements FilterAdapter.ItemMapper<ZallaVioSummaryItem> {
    ZallaVioSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(ZallaVioSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
