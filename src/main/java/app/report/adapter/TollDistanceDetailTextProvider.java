/*
 * Gives the adapter's item mapper the start toll address from each item's arrival info. A null
 * item is rejected first, and a null arrival info throws NullPointerException.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TollDistanceDetailItem;

public final class TollDistanceDetailTextProvider implements FilterAdapter.ItemMapper<TollDistanceDetailItem> {
    TollDistanceDetailTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(TollDistanceDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getArrivalInfo().getStartTollAddress();
    }
}
