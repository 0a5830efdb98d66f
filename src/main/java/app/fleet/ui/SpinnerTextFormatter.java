/*
 * Maps a SpinnerItem to its getSpinnerText value, for use as the adapter's item mapper.
 */
package app.fleet.ui;

import welratec.trakzee.models.SpinnerItem;

public final class SpinnerTextFormatter implements FilterAdapter.ItemMapper<SpinnerItem> {
    SpinnerTextFormatter() {
    }

    @Override
    public String apply(SpinnerItem spinnerItem) {
        return spinnerItem.getSpinnerText();
    }
}
