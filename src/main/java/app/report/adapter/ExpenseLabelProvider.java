/*
 * Maps each expense summary item to its vehicle info text, the string this item mapper gives the
 * filter adapter.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ExpenseSummaryItem;

public final class ExpenseLabelProvider implements FilterAdapter.ItemMapper<ExpenseSummaryItem> {

    /**
     * Package-private, so only the adapter in this package creates it.
     */
    ExpenseLabelProvider() {}

    @Override
    public String apply(ExpenseSummaryItem item) {
        return item.getVehicleInfo();
    }
}
