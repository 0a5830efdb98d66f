/*
 * Maps a geofence visit to its geofence number for the detail adapter's item mapper; a null item
 * throws from the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.GeofenceReportDetailItem;

public final class GeofenceReportDetailNoKey implements FilterAdapter.ItemMapper<GeofenceReportDetailItem> {
    GeofenceReportDetailNoKey() {}

    @Override
    public String apply(GeofenceReportDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getGeofenceNo();
    }
}
