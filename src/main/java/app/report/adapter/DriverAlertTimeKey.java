/*
 * Maps a driver alert to its alert time string for the alert adapter's item mapper; a null alert
 * fails the Kotlin null check.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DriverAlertDetailModel;

public final class DriverAlertTimeKey implements FilterAdapter.ItemMapper<DriverAlertDetailModel> {
    DriverAlertTimeKey() {}

    @Override
    public String apply(DriverAlertDetailModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return item.getAlertTime();
    }
}
