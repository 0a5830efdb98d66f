/*
 * Supplies the adapter's item mapper with each TodaysJobWasteSummaryItem's job name, and rejects a
 * null item before reading it.
 */
package app.report.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TodaysJobWasteSummaryItem;

public final class TodaysJobWasteSummaryTextProvider implements FilterAdapter.ItemMapper<TodaysJobWasteSummaryItem> {
    TodaysJobWasteSummaryTextProvider() {
    }

    @Override // app.fleet.ui.FilterAdapter.ItemMapper
    public String apply(TodaysJobWasteSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getJobName();
    }
}
