/*
 * Maps an RFID record to its vehicle number for the summary adapter's item mapper; a null record
 * fails the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.RFIDDataItem;

public final class RfidSummaryVehicleKey implements FilterAdapter.ItemMapper<RFIDDataItem> {
    RfidSummaryVehicleKey() {}

    @Override
    public String apply(RFIDDataItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNumber();
    }
}
