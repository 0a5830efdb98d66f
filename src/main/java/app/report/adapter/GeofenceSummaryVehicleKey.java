/*
 * Maps a geofence summary row to its vehicle number for the summary adapter's item mapper; a null
 * row fails the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceSummaryReportItem;

public final class GeofenceSummaryVehicleKey implements FilterAdapter.ItemMapper<GeofenceSummaryReportItem> {
    GeofenceSummaryVehicleKey() {}

    @Override
    public String apply(GeofenceSummaryReportItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
