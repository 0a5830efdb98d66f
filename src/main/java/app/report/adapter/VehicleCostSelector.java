/*
 * Maps a vehicle cost item to its vehicle info string, which VehicleCostAdapter registers as its
 * item mapper.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.VehicleCostSummaryItem;

public final class VehicleCostSelector implements FilterAdapter.ItemMapper<VehicleCostSummaryItem> {
    VehicleCostSelector() {}

    @Override
    public String apply(VehicleCostSummaryItem vehicleCostSummaryItem) {
        // A null item throws here.
        Intrinsics.checkNotNullParameter(vehicleCostSummaryItem, "item");
        return vehicleCostSummaryItem.getVehicleInfo();
    }
}
