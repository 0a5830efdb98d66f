/*
 * Supplies the adapter's item mapper with the vehicle number of each InactiveSummaryItem; a null
 * item throws before the getter is called.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.InactiveSummaryItem;

public final class InactiveSummaryTextProvider implements FilterAdapter.ItemMapper<InactiveSummaryItem> {
    InactiveSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(InactiveSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
