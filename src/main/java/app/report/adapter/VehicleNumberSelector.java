/*
 * Maps a POI summary item to its vehicle number. PoiSummaryAdapter registers it as its item
 * mapper.
 */
package app.report.adapter;

import welratec.trakzee.models.POISummaryItem;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleNumberSelector implements FilterAdapter.ItemMapper<POISummaryItem> {
    VehicleNumberSelector() {}

    @Override
    public String apply(POISummaryItem poiSummaryItem) {
        // Throws on a null item before reading it.
        Intrinsics.checkNotNullParameter(poiSummaryItem, "item");
        return poiSummaryItem.getVehicleNumber();
    }
}
