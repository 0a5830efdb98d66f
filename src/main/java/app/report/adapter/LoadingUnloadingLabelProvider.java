/*
 * Maps each loading/unloading summary item to its vehicle text, the string this item mapper gives
 * the filter adapter.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.LoadingUnloadingSummaryItem;

public final class LoadingUnloadingLabelProvider implements FilterAdapter.ItemMapper<LoadingUnloadingSummaryItem> {

    /**
     * Package-private, so only the adapter in this package creates it.
     */
    LoadingUnloadingLabelProvider() {}

    @Override
    public String apply(LoadingUnloadingSummaryItem item) {
        return item.getVehicle();
    }
}
