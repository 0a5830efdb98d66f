/*
 * Maps each travel-and-stop summary item to its vehicle number, the string this item mapper gives
 * the filter adapter.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TravelAndStopSummaryItem;

public final class TravelLabelProvider implements FilterAdapter.ItemMapper<TravelAndStopSummaryItem> {

    /**
     * Package-private, so only the adapter in this package creates it.
     */
    TravelLabelProvider() {}

    @Override
    public String apply(TravelAndStopSummaryItem item) {
        return item.getVehicleNumber();
    }
}
