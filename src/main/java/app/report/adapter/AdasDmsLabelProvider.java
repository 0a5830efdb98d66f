/*
 * Maps each ADAS/DMS summary item to its vehicle number, the string this item mapper hands to the
 * filter adapter for that item.
 */
package app.report.adapter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;

public final class AdasDmsLabelProvider implements FilterAdapter.ItemMapper<AdasDmsObjectSummaryItem> {

    /**
     * Package-private, so only classes in this package, such as the summary adapter, can create
     * one.
     */
    AdasDmsLabelProvider() {}

    @Override
    public String apply(AdasDmsObjectSummaryItem item) {
        return item.getVehicleNo();
    }
}
