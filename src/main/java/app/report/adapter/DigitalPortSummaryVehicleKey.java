/*
 * Maps a port summary row to its vehicle number for the summary adapter's item mapper; a null row
 * throws from the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortSummaryItem;

public final class DigitalPortSummaryVehicleKey implements FilterAdapter.ItemMapper<DigitalPortSummaryItem.Ports> {
    DigitalPortSummaryVehicleKey() {}

    @Override
    public String apply(DigitalPortSummaryItem.Ports item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getVehicleNo();
    }
}
