/*
 * Maps each rating entry to its filter title, the text the rating adapter in DriverFilterDialog4
 * uses for that entry.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ValmeDorSummaryItem;

public final class EcoTitleFormatter implements FilterAdapter.ItemMapper<ValmeDorSummaryItem.ValmeDorSummary> {
    EcoTitleFormatter() {
    }

    @Override
    public String apply(ValmeDorSummaryItem.ValmeDorSummary item) {
        return item.getFilterTitle();
    }

}
