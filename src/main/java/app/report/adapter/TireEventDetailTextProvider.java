/*
 * Maps each TireEventDetailItem to its event string for the adapter's item mapper; a null item is
 * rejected before the getter runs.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TireEventDetailItem;

public final class TireEventDetailTextProvider implements FilterAdapter.ItemMapper<TireEventDetailItem> {
    TireEventDetailTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(TireEventDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getEvent();
    }
}
