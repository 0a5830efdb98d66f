/*
 * Maps an alert status item to its vehicle number. AlertStatusAdapter registers it as its item
 * mapper.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import alerts.AlertStatusItem;

public final class AlertStatusSelector implements FilterAdapter.ItemMapper<AlertStatusItem> {
    AlertStatusSelector() {}

    @Override
    public String apply(AlertStatusItem alertStatusItem) {
        // A null item throws here before any field is read.
        Intrinsics.checkNotNullParameter(alertStatusItem, "item");
        return alertStatusItem.getVehicleNo();
    }
}
