/*
 * Fills one card per loading/unloading summary item with the vehicle, the loaded and unloaded
 * quantities in the item's unit, their event counts, the distance and the alert count. The
 * constructor supplies the shared inflater and a label provider keyed on the vehicle. bind only
 * formats values into text.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;

import com.eagleeye.gps.R;

import ui.binding.LoadingUnloadingSummaryCardItemBinding;

import welratec.trakzee.models.LoadingUnloadingSummaryItem;

import util.CurrencyFormatter;

public final class LoadingUnloadingSummaryAdapter extends FilterAdapter<LoadingUnloadingSummaryItem, LoadingUnloadingSummaryCardItemBinding> {

    private final Context context;

    public LoadingUnloadingSummaryAdapter(Context context) {
        super(LoadingUnloadingSummaryInflater.INSTANCE);
        this.context = context;
        setItemMapper(new LoadingUnloadingLabelProvider());
    }

    @Override
    public void bind(LoadingUnloadingSummaryCardItemBinding binding, LoadingUnloadingSummaryItem item, int position) {
        binding.textVehicle.setText(item.getVehicle());
        // Quantities are followed by a space and the item's own unit string, the same unit for
        // loading and unloading.
        binding.textLoading.setText(item.getLoading() + " " + item.getUnit());
        // Event and alert counts take localized suffixes through the context returned by
        // getContext().
        binding.textLoadingEvents.setText(item.getLoadingEventCount() + " " + getContext().getString(R.string.events_label));
        binding.textUnloading.setText(item.getUnloading() + " " + item.getUnit());
        binding.textUnloadingEvents.setText(item.getUnLoadingEventCount() + " " + getContext().getString(R.string.events_label));
        // The distance unit code is turned into a display label by CurrencyFormatter before being
        // appended.
        binding.textDistance.setText(item.getDistance() + " " + CurrencyFormatter.getDistanceUnitLabel(item.getDistanceUnit()));
        binding.textAlert.setText(item.getAlert() + " " + getContext().getString(R.string.alert_s));
    }
}
