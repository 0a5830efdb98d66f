/*
 * Binds one vehicle's violation counts to a card: tamper, unlock attempts, pipe cuts, back-cap
 * attempts, wrong and unauthorized passwords. The constructor registers the shared inflater and a
 * vehicle-name mapper with the base class.
 */
package app.report.adapter;

import android.content.Context;

import app.fleet.ui.FilterAdapter;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ViolationSummaryCardBinding;

import welratec.trakzee.models.ViolationSummaryItem;

public final class ViolationSummaryAdapter extends FilterAdapter<ViolationSummaryItem, ViolationSummaryCardBinding> {

    private final Context context;

    public ViolationSummaryAdapter(Context mContext) {
        super(ViolationSummaryInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        // The mapper gives the base class each row's vehicle name, the same value bound to the
        // first text view.
        setItemMapper(new ViolationSummaryVehicleKey());
    }

    @Override
    public void bind(ViolationSummaryCardBinding binding, ViolationSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.vehicleNameText.setText(item.getVehicleName());
        binding.tamperText.setText(item.getTamper());
        binding.unlockAttemptsText.setText(item.getUnlockAttempts());
        binding.steelPipeCutText.setText(item.getSteelPipeCut());
        binding.openBackCapAttemptsText.setText(item.getOpenBackCapAttempts());
        binding.wrongPasswordText.setText(item.getWrongPassword());
        binding.unauthorizedPasswordText.setText(item.getUnauthorizedPassword());
    }
}
