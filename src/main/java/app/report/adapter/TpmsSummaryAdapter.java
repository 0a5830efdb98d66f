/*
 * Fills one card per TPMS item with the vehicle number and a nested list of its wheels. It passes
 * wheel clicks from the nested list on to the listener given at construction. Each bind builds a
 * new wheel adapter, and the card shows a no-data layout instead when the item has no wheels.
 */
package app.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.fleet.ui.FilterAdapter;

import filter.TpmsWheelAdapter;

import java.util.ArrayList;

import ui.binding.TpmsObjectCardBinding;

import welratec.trakzee.models.TPMSItem;

public final class TpmsSummaryAdapter extends FilterAdapter<TPMSItem, TpmsObjectCardBinding> implements TpmsWheelAdapter.OnWheelClickListener {

    private final Context context;
    /**
     * Receives every wheel click forwarded from the nested lists; it is set once in the
     * constructor.
     */
    private TpmsClickListener clickListener;
    /**
     * Replaced on each bind, so it refers to the wheel adapter of the most recently bound card
     * only.
     */
    private TpmsWheelAdapter tpmsAdapter;

    public TpmsSummaryAdapter(Context context, TpmsClickListener recyclerViewClickListener) {
        super(TpmsSummaryInflater.INSTANCE);
        this.context = context;
        this.clickListener = recyclerViewClickListener;
        setItemMapper(new TpmsLabelProvider());
    }

    @Override
    public void onWheelClick(int objectId, TPMSItem.Wheels wheels) {
        clickListener.onWheelClick(objectId, wheels);
    }

    @Override
    public void bind(TpmsObjectCardBinding binding, TPMSItem item, int position) {
        binding.textVehicleNumber.setText(item.getVehicleNumber());
        // A fresh wheel adapter and layout manager are attached on every bind, and each one
        // reports clicks back to this adapter.
        tpmsAdapter = new TpmsWheelAdapter(context, this);
        binding.recyclerWheels.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerWheels.setAdapter(tpmsAdapter);

        int TPMSDataSize = item.getTpmsWheels().size();
        RelativeLayout relativeNoDataBinding = binding.layNoData.getRoot();
        // An empty wheel list shows the no-data layout and sets no wheel data.
        if (TPMSDataSize <= 0) {
            relativeNoDataBinding.setVisibility(View.VISIBLE);
        } else {
            relativeNoDataBinding.setVisibility(View.GONE);
            // Only the mounted wheels are listed; spare wheels are left out.
            ArrayList<TPMSItem.TPMSWheel> wheels = new ArrayList<>();
            // The wheel list is iterated untyped and each element is cast, so a non-wheel element
            // would throw ClassCastException.
            for (Object wheel : item.getTpmsWheels()) {
                if (!((TPMSItem.TPMSWheel) wheel).isSpareWheel()) {
                    wheels.add((TPMSItem.TPMSWheel) wheel);
                }
            }
            // If every wheel is a spare, the no-data layout stays hidden and the nested list
            // receives an empty list.
            tpmsAdapter.setData(wheels);
        }
    }

    /**
     * Implemented by the screen that owns this adapter to handle a wheel tap for a given object
     * id.
     */
    public interface TpmsClickListener {
        void onWheelClick(int objectId, TPMSItem.Wheels wheels);
    }
}
