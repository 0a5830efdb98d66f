/*
 * Maps each toll distance item to its vehicle number, the string this item mapper gives the filter
 * adapter.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TollDistanceItem;

public final class TollLabelProvider implements FilterAdapter.ItemMapper<TollDistanceItem> {

    /**
     * Package-private, so only the adapter in this package creates it.
     */
    TollLabelProvider() {}

    @Override
    public String apply(TollDistanceItem item) {
        return item.getVehicleNo();
    }
}
