/*
 * Gives FilterAdapter a spinner item's text as its string, throwing on a null item before reading
 * it.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerTextFunction implements FilterAdapter.ItemMapper<SpinnerItem> {
    SpinnerTextFunction() {}

    @Override
    public final String apply(SpinnerItem spinnerItem) {
        Intrinsics.checkNotNullParameter(spinnerItem, "item");
        return spinnerItem.getSpinnerText();
    }
}
