/*
 * Gives the adapter's item mapper the tire brand of each TireEventSummaryItem; a null item throws
 * before the brand is read.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TireEventSummaryItem;

public final class TireEventSummaryTextProvider implements FilterAdapter.ItemMapper<TireEventSummaryItem> {
    TireEventSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(TireEventSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getTireBrand();
    }
}
