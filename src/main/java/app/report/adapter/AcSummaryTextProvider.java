/*
 * Gives FilterAdapter's item mapper the vehicle number as the one string for each AcSummaryItem,
 * and rejects a null item first.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.AcSummaryItem;

public final class AcSummaryTextProvider implements FilterAdapter.ItemMapper<AcSummaryItem> {
    AcSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(AcSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
