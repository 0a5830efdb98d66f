/*
 * Binds ZallaVioSummaryItem cards through FilterAdapter, with ZallaVioSummaryInflater for the
 * layout and ZallaVioSummaryTextProvider mapping an item to its vehicle number. bind sets the
 * vehicle, the count line, the total, average and longest durations and the driver. It attaches a
 * click listener to the info icon that passes the adapter and the bound item to showImeiInfo. That
 * method builds a one-entry list holding the IMEI and hands it, with the vehicle number, to a new
 * VehicleInfoDialog.
 */
package app.report.adapter;

import android.content.Context;
import android.view.View;

import com.eagleeye.gps.R;

import databinding.LayAcMisusedSummaryCardItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.ZallaVioSummaryItem;
import welratec.trakzee.models.VehicleInfoItem;

import util.VehicleInfoDialog;

public final class ZallaVioSummaryAdapter extends FilterAdapter<ZallaVioSummaryItem, LayAcMisusedSummaryCardItemBinding> {
    /**
     * Used for the unit strings in bind and for building the IMEI dialog.
     */
    private final Context context;

    public ZallaVioSummaryAdapter(Context mContext) {
        super(ZallaVioSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setItemMapper(new ZallaVioSummaryTextProvider());
    }

    /**
     * Takes the adapter explicitly so the listener can reach its context. The list holds a single
     * VehicleInfoItem made of the localized IMEI label, the IMEI number turned into text and the
     * IMEI icon.
     */
    private static final void showImeiInfo(ZallaVioSummaryAdapter adapter, ZallaVioSummaryItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        ArrayList<VehicleInfoItem> vehicleInfoList = new ArrayList<>();
        String imeiLabel = adapter.context.getString(R.string.imei_number);
        Intrinsics.checkNotNullExpressionValue(imeiLabel, "mContext.getString(R.string.imei_number)");
        vehicleInfoList.add(new VehicleInfoItem(imeiLabel, String.valueOf(item.getImeiNo()), R.drawable.ic_report_imei));
        new VehicleInfoDialog(adapter.context, item.getVehicleNo(), vehicleInfoList);
    }

    @Override // app.fleet.ui.FilterAdapter
    public void bind(LayAcMisusedSummaryCardItemBinding binding, ZallaVioSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvVehicleNo.setText(item.getVehicleNo());
        // Three occurrences read as the hrs string, then " (3 ", the times_report string and ")".
        binding.tvNoOfTimes.setText(this.context.getString(R.string.hrs) + " (" + item.getNoOfTimes() + " " + this.context.getString(R.string.times_report) + ")");
        // toString is called directly, so a null total duration throws here.
        binding.tvTotalDuration.setText(item.getTotalDuration().toString());
        binding.tvDriver.setText(item.getDriver());
        // Average and longest durations each read as the value, a space and the hrs string.
        binding.tvAvgDuration.setText(item.getAvgDuration() + " " + this.context.getString(R.string.hrs));
        binding.tvLngDuration.setText(item.getLngDuration() + " " + this.context.getString(R.string.hrs));
        // A new listener is set on every bind, replacing the previous one, so a recycled card
        // opens the dialog for the item now bound to it.
        binding.ivInfo.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public final void onClick(View view) {
                ZallaVioSummaryAdapter.showImeiInfo(ZallaVioSummaryAdapter.this, item, view);
            }
        });
    }
}
