/*
 * Lets the user pick a speed threshold from the R.array.speed list and a direction from two tabs,
 * then reports both to a SpeedSelectListener. Tab position 0 is ">=" and position 1 is "<=".
 * greaterOrEqual mirrors the selected tab and selectedIndex holds the chosen row. Tapping a row
 * reports and dismisses only when a listener is set. The close icon and back press report only
 * when a row has been chosen, and they always dismiss. The reported speed is the array entry at
 * selectedIndex, reread from resources each time.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.PlaybackSpeedDialogBinding;

import com.eagleeye.gps.R;
import com.google.android.material.tabs.TabLayout;

import filter.SpeedAdapter;

public final class SpeedFilterDialog extends AppCompatDialog implements SpeedAdapter.ItemClickListener {

    private final PlaybackSpeedDialogBinding binding;

    private SpeedAdapter adapter;

    private SpeedSelectListener listener;

    /**
     * True while the ">=" tab is selected. It starts true because the first tab added is selected
     * by default.
     */
    private boolean greaterOrEqual = true;

    private int selectedIndex      = -1;   // -1 = nothing chosen

    // 0 selects the "<=" tab, any other value the ">=" tab
    public void selectTab(int index) {
        // Tabs are added ">=" then "<=", so selectTab(0) selects position 1 and sets
        // greaterOrEqual false, while selectTab(3) selects position 0 and sets it true.
        int tabIndex = (index == 0) ? 1 : 0;
        greaterOrEqual  = (index != 0);
        TabLayout.Tab tab = binding.tabLayoutSpeed.getTabAt(tabIndex);
        if (tab != null) tab.select();
    }

    public SpeedFilterDialog(@NonNull Context ctx,
                             int themeResId,
                             @NonNull String speedUnit) {
        super(ctx, themeResId);
        binding = PlaybackSpeedDialogBinding.inflate(LayoutInflater.from(ctx));
        setContentView(binding.getRoot());
        setCancelable(false);

        binding.rvSpeed.setLayoutManager(new LinearLayoutManager(ctx));
        String[] speeds = ctx.getResources().getStringArray(R.array.speed);
        adapter = new SpeedAdapter(ctx, speeds, speedUnit, this);
        binding.rvSpeed.setAdapter(adapter);


        binding.ivClose.setOnClickListener(v -> {
            if (listener != null && selectedIndex >= 0) {

                listener.onSpeedSelected(
                        greaterOrEqual,
                        getContext().getResources().getStringArray(R.array.speed)[selectedIndex]
                );
            }

            dismiss();
        });

        /* configure tabs */
        TabLayout tabs = binding.tabLayoutSpeed;
        tabs.addTab(
                tabs.newTab().setText(ctx.getString(R.string.speed) + " >=")
        );
        tabs.addTab(
                tabs.newTab().setText(ctx.getString(R.string.speed) + " <=")
        );


        // Registered after both tabs are added, so the automatic selection of the first tab does
        // not fire it; the initial greaterOrEqual value covers that case.
        binding.tabLayoutSpeed.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (binding.tabLayoutSpeed.getSelectedTabPosition()) {
                    case 0:
                        greaterOrEqual = true;
                        break;
                    case 1:
                        greaterOrEqual = false;
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

    }

    public interface SpeedSelectListener {
        void onSpeedSelected(boolean isFromSpeed, String selectedSpeed);
    }

    public void setSpeedListener(@NonNull SpeedSelectListener l) {
        listener = l;
    }

    /** Option to pre-select a speed from outside */
    public void setCheckedPosition(int index) {
        // index must be a valid position in the speed array, since the close icon and back press
        // use it directly as an array index.
        selectedIndex = index;
        if (adapter != null) adapter.setSelectedPosition(index);
    }

    @Override
    public void onItemClick(int pos) {
        selectedIndex = pos;
        if (listener != null) {

            listener.onSpeedSelected(
                    greaterOrEqual,
                    getContext().getResources().getStringArray(R.array.speed)[selectedIndex]
            );
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null && selectedIndex >= 0) {

            listener.onSpeedSelected(
                    greaterOrEqual,
                    getContext().getResources().getStringArray(R.array.speed)[selectedIndex]
            );
        }
        dismiss();
    }
}
