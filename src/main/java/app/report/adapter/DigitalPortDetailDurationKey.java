/*
 * Maps a digital port event to its duration string for the detail adapter's item mapper; a null
 * event fails the Kotlin null check with an exception.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DigitalPortDetailItem;

public final class DigitalPortDetailDurationKey implements FilterAdapter.ItemMapper<DigitalPortDetailItem.Events> {
    DigitalPortDetailDurationKey() {}

    @Override
    public String apply(DigitalPortDetailItem.Events item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getDuration();
    }
}
