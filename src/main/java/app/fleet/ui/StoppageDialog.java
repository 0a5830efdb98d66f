/*
 * Dialog that lists the entries of the stoppage string array for the user to pick a minimum idle
 * value. A tap in the StoppageAdapter calls onStoppageSelected, which records the value, passes it
 * to the StoppageListener and closes the dialog. Back reports the current value unchanged.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.StoppageDialogBinding;

import com.eagleeye.gps.R;

import filter.StoppageAdapter;

public final class StoppageDialog extends AppCompatDialog implements StoppageAdapter.StoppageSelectListener {

    private int selectedStoppage;

    private StoppageAdapter adapter;

    private StoppageListener integration;

    private final StoppageDialogBinding binding;

    public StoppageDialog(Context context, int themeResId, int selectedStoppage) {
        super(context, themeResId);
        this.selectedStoppage = selectedStoppage;
        binding = StoppageDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.idle) + " >=");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        String[] stoppages = context.getResources().getStringArray(R.array.stoppage);
        adapter = new StoppageAdapter(context, stoppages, this);
        binding.recyclerView.setAdapter(adapter);

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Also pushes the value to the adapter as its selected position and redraws the whole list.
     */
    public void setSelectedStoppage(int selectedStoppage) {
        this.selectedStoppage = selectedStoppage;
        adapter.setSelectedPosition(selectedStoppage);
        adapter.notifyDataSetChanged();
    }

    public void setStoppageIntegration(StoppageListener stoppageIntegration) {
        integration = stoppageIntegration;
    }

    @Override
    public void onStoppageSelected(int stop) {
        selectedStoppage = stop;
        if (integration != null)
            integration.onStoppageChosen(stop);

        dismiss();
    }

    public interface StoppageListener {
        void onStoppageChosen(int stoppage);
    }

    @Override
    public void onBackPressed() {
        // Back always reports selectedStoppage, which is the constructor's value or the last value
        // set or chosen. The navigation button closes the dialog without reporting anything.
        super.onBackPressed();
        if (integration != null) {
            integration.onStoppageChosen(selectedStoppage);
        }
        dismiss();
    }
}
