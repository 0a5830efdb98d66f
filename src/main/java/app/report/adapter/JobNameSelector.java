/*
 * Maps an object detail item to its job name. ObjectDetailAdapter registers it as its item mapper.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.ObjectDetailItem;

public final class JobNameSelector implements FilterAdapter.ItemMapper<ObjectDetailItem> {
    JobNameSelector() {}

    @Override
    public String apply(ObjectDetailItem objectDetailItem) {
        // Throws on a null item before any getter runs.
        Intrinsics.checkNotNullParameter(objectDetailItem, "item");
        return objectDetailItem.getJobName();
    }
}
