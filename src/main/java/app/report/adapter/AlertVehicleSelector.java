/*
 * Maps an alert summary card to its vehicle number string. AlertSummaryAdapter registers it as its
 * item mapper.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.AlertSummaryCardItem;

public final class AlertVehicleSelector implements FilterAdapter.ItemMapper<AlertSummaryCardItem> {
    AlertVehicleSelector() {}

    @Override
    public String apply(AlertSummaryCardItem alertSummaryCardItem) {
        // Throws immediately on a null item.
        Intrinsics.checkNotNullParameter(alertSummaryCardItem, "item");
        return alertSummaryCardItem.getVehicleNo();
    }
}
