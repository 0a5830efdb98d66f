/*
 * Maps each TPMS item to its vehicle number, the string this item mapper gives the filter adapter.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.TPMSItem;

public final class TpmsLabelProvider implements FilterAdapter.ItemMapper<TPMSItem> {

    /**
     * Package-private, so only the adapter in this package creates it.
     */
    TpmsLabelProvider() {}

    @Override
    public String apply(TPMSItem item) {
        return item.getVehicleNumber();
    }
}
