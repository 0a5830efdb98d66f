/*
 * Shows the stoppage options from R.array.stoppage and reports a position to a
 * StoppageSelectListener. Tapping a row reports that position and closes. Back reports the current
 * stoppage, which is the constructor value, the last setSelectedStoppage value or the last tap.
 * The toolbar navigation button closes without reporting.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.StoppageDialogBinding;

import com.eagleeye.gps.R;

import filter.StoppageAdapter;

public final class StoppageDialog2 extends AppCompatDialog implements StoppageAdapter.OnStoppageClickListener {

    private final StoppageDialogBinding binding;

    private StoppageAdapter adapter;

    private StoppageSelectListener listener;

    /**
     * Position reported on back press. It is updated by setSelectedStoppage and by taps.
     */
    private int stoppage;

    public StoppageDialog2(@NonNull Context ctx, int themeResId, int stoppage) {
        super(ctx, themeResId);
        this.stoppage = stoppage;
        binding = StoppageDialogBinding.inflate(LayoutInflater.from(ctx));
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.toolbarLayout.toolbar.setTitle(ctx.getString(R.string.stoppage) + " >=");
        binding.rvStoppage.setLayoutManager(new LinearLayoutManager(ctx));

        String[] stoppages = ctx.getResources().getStringArray(R.array.stoppage);
        adapter = new StoppageAdapter(ctx, stoppages, this);
        binding.rvStoppage.setAdapter(adapter);

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> dismiss());
    }

    public interface StoppageSelectListener {
        void onStoppageSelected(int selectedStoppage);
    }

    public void setSelectedStoppage(int selected) {
        stoppage = selected;
        adapter.setSelectedPosition(selected);
        // Rebinds every row, so both the old and the new highlighted positions redraw.
        adapter.notifyDataSetChanged();
    }

    public void setStoppageListener(@NonNull StoppageSelectListener l) {
        listener = l;
    }

    @Override
    public void onStoppageClick(int pos) {
        stoppage = pos;
        if (listener != null) listener.onStoppageSelected(pos);
        dismiss();
    }

    @Override
    public void onBackPressed() {
        // The dialog is not cancelable, so the listener call and the explicit dismiss below do the
        // closing.
        super.onBackPressed();
        if (listener != null) listener.onStoppageSelected(stoppage);
        dismiss();
    }
}
