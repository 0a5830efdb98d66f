/*
 * Gives FilterAdapter a reminder status item's title as its string, throwing on a null item before
 * reading it.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ReminderStatusItem;

public final class ReminderStatusTitleFunction implements FilterAdapter.ItemMapper<ReminderStatusItem> {
    ReminderStatusTitleFunction() {}

    @Override
    public final String apply(ReminderStatusItem reminderStatusItem) {
        Intrinsics.checkNotNullParameter(reminderStatusItem, "item");
        return reminderStatusItem.getStatusTitle();
    }
}
