/*
 * Maps a fuel economy summary item to its vehicle number. FuelEconomySummaryAdapter registers it
 * as its item mapper.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.FuelEconomySummaryItem;

public final class FuelEconomyVehicleSelector implements FilterAdapter.ItemMapper<FuelEconomySummaryItem> {
    FuelEconomyVehicleSelector() {}

    @Override
    public String apply(FuelEconomySummaryItem fuelEconomySummaryItem) {
        // Throws on a null item before reading it.
        Intrinsics.checkNotNullParameter(fuelEconomySummaryItem, "item");
        return fuelEconomySummaryItem.getVehicleNo();
    }
}
