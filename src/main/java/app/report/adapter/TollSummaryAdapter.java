/*
 * Fills one card per toll distance item with the vehicle number, the number of toll stations
 * visited, the total distance, the total cost and the driver. The constructor supplies the shared
 * inflater and a label provider keyed on the vehicle number. bind builds the three value strings
 * first and then sets all five text views.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;

import ui.binding.TollSummaryCardItemBinding;

import welratec.trakzee.models.TollDistanceItem;

public final class TollSummaryAdapter extends FilterAdapter<TollDistanceItem, TollSummaryCardItemBinding> {

    private final Context context;

    public TollSummaryAdapter(Context context) {
        super(TollSummaryInflater.INSTANCE);
        this.context = context;
        setItemMapper(new TollLabelProvider());
    }

    @Override
    public void bind(TollSummaryCardItemBinding tollSummaryCardItemBinding, TollDistanceItem tollDistanceItem, int position) {
        // The " toll(s)" suffix is a fixed English string, not a resource, so 4 stations reads "4
        // toll(s)".
        String totalTollVisited = tollDistanceItem.getTollStationVisited() + " toll(s)";
        // Distance and cost each take the unit string carried by the item, separated by a space.
        String totalDistance = tollDistanceItem.getTollTotalDistance() + " " + tollDistanceItem.getDistanceUnit();
        String totalCost = tollDistanceItem.getTollTotalCost() + " " + tollDistanceItem.getCostUnit();

        tollSummaryCardItemBinding.textVehicleNo.setText(tollDistanceItem.getVehicleNo());
        tollSummaryCardItemBinding.textTollVisited.setText(totalTollVisited);
        tollSummaryCardItemBinding.textTotalDistance.setText(totalDistance);
        tollSummaryCardItemBinding.textTotalCost.setText(totalCost);
        tollSummaryCardItemBinding.textDriver.setText(tollDistanceItem.getDriver());
    }
}
