/*
 * Fills one row per ADAS/DMS summary item with the vehicle number and the ADAS and DMS event
 * counts. The constructor gives the base FilterAdapter a single shared inflater for creating row
 * bindings and a label provider that maps each item to its vehicle number. bind then writes the
 * item's values into the row's three text views.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;

import com.eagleeye.gps.R;

import ui.binding.AdasDmsSummaryItemBinding;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;

public final class AdasDmsSummaryAdapter extends FilterAdapter<AdasDmsObjectSummaryItem, AdasDmsSummaryItemBinding> {

    private final Context context;

    public AdasDmsSummaryAdapter(Context context) {
        // The inflater must be passed to the super constructor, since the base class uses it to
        // create the row binding that bind later receives.
        super(AdasDmsSummaryInflater.INSTANCE);
        this.context = context;
        setItemMapper(new AdasDmsLabelProvider());
    }

    @Override
    public void bind(AdasDmsSummaryItemBinding adasDmsSummaryItemBinding, AdasDmsObjectSummaryItem adasDmsObjectSummaryItem, int position) {
        adasDmsSummaryItemBinding.textVehicleNo.setText(adasDmsObjectSummaryItem.getVehicleNo());
        // Each count is followed by a space and the localized events string, so a count of 3 reads
        // "3 " plus that string.
        String adasEvent = adasDmsObjectSummaryItem.getAdasEventCount() + " " + context.getString(R.string.events);
        String dmsEvent = adasDmsObjectSummaryItem.getDmsEventCount() + " " + context.getString(R.string.events);
        adasDmsSummaryItemBinding.textAdasEvents.setText(adasEvent);
        adasDmsSummaryItemBinding.textDmsEvents.setText(dmsEvent);
    }
}
