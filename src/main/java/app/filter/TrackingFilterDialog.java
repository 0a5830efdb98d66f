/*
 * A live-tracking filter dialog with company, branch and object tabs (the status tab is hidden).
 * It mirrors the object selection into a Hashtable of FilterLiveTrackingCheck keyed by integer id
 * and hands that table to a listener. setCheckedItems stores the table and the LiveTrackingItems,
 * then rebuilds the object adapter from the table, the current search text and the status filter.
 * The load and selection callbacks, reset, tab switches and applies all call it again, so the list
 * keeps up with the table. applyFilter has two paths. The apply button validates every selection
 * and the network, saves the choice and reports true. A status pick selects the matching objects
 * and reports false, with no checks.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import ui.binding.FilterDialogBinding3;

import com.eagleeye.gps.R;

import filter.TrackingFilterAdapter;

import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import formatting.MessageFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

import utils.AppUtils;
import utils.NetworkUtils;
import utils.StatusFilter;

public final class TrackingFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TrackingFilterAdapter.TrackingAdapterListener {
    private final FilterDialogBinding3 binding;
    private final OnFilterChangeListener listener;
    /**
     * Lower-cased status name, starting as "all"; passed to the object adapter on every
     * setCheckedItems call.
     */
    private String statusFilter;
    /**
     * Last search text, kept so rebuilding the object list does not lose the active query.
     */
    private String searchQuery;
    /**
     * While non-null, the "no vehicle" toast is not shown again; onStatusSelected clears it.
     */
    private Toast toast;
    /**
     * Shared by reference with callers through setCheckedItems and onFilterChanged; applyFilter
     * rewrites the checked flag of each entry.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> htSaveData;
    /**
     * Stored only to be passed back into setCheckedItems.
     */
    private LiveTrackingItems trackingItems;

    public TrackingFilterDialog(FragmentActivity context, OnFilterChangeListener listener) {
        super(context, false);
        this.listener = listener;
        this.searchQuery = "";
        this.statusFilter = "all";
        this.htSaveData = new Hashtable<>();

        binding = FilterDialogBinding3.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        setupSearchView(searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        binding.layoutToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);

        binding.layoutToolbar.toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.menu_apply) applyFilter(true);
            return false;
        });

        binding.layoutToolbar.toolbar.setNavigationOnClickListener((view) -> resetFilter());

        binding.searchView.setOnQueryTextListener(new TrackingSearchListener());
        // Routes object selection changes to onObjectCountChanged so the object tab label updates.
        getObjectAdapter().setListener(this);
        refreshAdapters();

        setOnObjectsLoadedListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // After objects load, the saved table is reapplied so its checked state shows in
                // the new list.
                setCheckedItems(htSaveData, trackingItems);
                binding.rbObject.setText(getMContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
                return Unit.INSTANCE;
            }
        });

        setOnSelectionChangeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateCounts();
                setCheckedItems(htSaveData, trackingItems);
                return Unit.INSTANCE;
            }
        });

        // With the status tab hidden, the company tab takes the first-button background and
        // becomes the starting tab; checking it fires onCheckedChanged.
        binding.rbStatus.setVisibility(View.GONE);
        binding.rbCompany.setBackgroundResource(R.drawable.bg_filter_first_radio);
        binding.rbCompany.setChecked(true);
    }

    /**
     * Rolls company, object and branch back to their saved values. It reapplies the table last,
     * after refreshAdapters, so the object list again reflects the stored checks.
     */
    private void resetFilter() {
        selectCompany(getSavedCompany());
        selectObjects(getSavedObject());
        selectBranch(getSavedBranch());
        refreshAdapters();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
        setCheckedItems(htSaveData, trackingItems);
    }

    // Scrolls the list to the company when exactly one is selected
    private void scrollToSelected() {
        if (getCompanyAdapter().getSelectedCount() == 1) {
            int selected = getCompanyAdapter().getSelectedPosition();
            binding.recyclerView.scrollToPosition(selected);
        }
    }

    private void updateCounts() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        // Unlike the geofence dialog, all three tab labels are updated here, including the object
        // count.
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    public void onObjectCountChanged() {
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    // Without the apply button, objects matching the status are selected and reported without validation
    public void applyFilter(boolean fromApplyButton) {
        String company = getCompanyAdapter().getSelectedIds();
        String vehicle = getObjectAdapter().getSelectedIds();
        String branch = getBranchAdapter().getSelectedIds();

        if (!fromApplyButton) {
            getObjectAdapter().selectFilteredItems();
            // The value read above predates selectFilteredItems, so the ids are read again after
            // the selection changes.
            vehicle = getObjectAdapter().getSelectedIds();
            setSavedObject(vehicle);
            selectObjects(vehicle);
            Set<Integer> checkedIds = htSaveData.keySet();
            // Each entry is checked only if its key appears in the comma-split ids. For "12,40",
            // key 12 is checked and key 7 is not. An empty string splits to [""], so every entry
            // is cleared.
            List<String> vehicleIds = StringsKt.split(vehicle, new String[]{","}, false, 0);

            for (Integer key : checkedIds) {
                FilterLiveTrackingCheck item = htSaveData.get(key);
                Intrinsics.checkNotNull(item);
                item.setChecked(vehicleIds.contains(String.valueOf(key)));
            }

            // False tells the listener this came from a status pick, not the apply button.
            if (listener != null) listener.onFilterChanged(htSaveData, false);
            refreshAdapters();

            // Warns once per status selection when no object matches.
            if (Intrinsics.areEqual(vehicle, "") && toast == null) {
                // A duration of 1 is Toast.LENGTH_LONG.
                toast = Toast.makeText(getMContext(), MessageFormatter.INSTANCE.format(getContext().getString(R.string.no_vehicle_found)), 1);
                if (toast != null) toast.show();
            }
        } else {
            // The checks run in order company, branch, object; the first empty one shows its
            // message and stops the apply.
            if (Intrinsics.areEqual(company, "")) {
                AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
                return;
            }
            if (Intrinsics.areEqual(branch, "")) {
                AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
                return;
            }
            if (Intrinsics.areEqual(vehicle, "")) {
                AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
                return;
            }

            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                if (listener != null) {
                    // The adapter's selection is saved before the ids are stored and reselected,
                    // so a later reset returns to this apply.
                    getObjectAdapter().saveSelection();
                    setSavedCompanyIds(company);
                    setSavedBranchIds(branch);
                    setSavedObject(vehicle);
                    selectCompany(company);
                    selectBranch(branch);
                    selectObjects(vehicle);
                    Set<Integer> checkedIds = htSaveData.keySet();
                    List<String> vehicleIds = StringsKt.split(vehicle, new String[]{","}, false, 0);

                    for (Integer key : checkedIds) {
                        FilterLiveTrackingCheck item = htSaveData.get(key);
                        Intrinsics.checkNotNull(item);
                        item.setChecked(vehicleIds.contains(String.valueOf(key)));
                    }

                    // True marks an explicit apply from the button.
                    listener.onFilterChanged(htSaveData, true);
                    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) dismiss();
                    refreshAdapters();
                    // The table is reapplied after refreshAdapters, which would otherwise leave
                    // the object list without its checks.
                    setCheckedItems(htSaveData, trackingItems);
                }
            } else {
                // A duration of 0 is Toast.LENGTH_SHORT; the dialog stays open and nothing is
                // saved.
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
            }
        }
    }

    public void onStatusSelected(StatusFilter status) {
        // Clearing the toast lets an empty result for this new status warn again.
        toast = null;
        // Locale.ROOT keeps the lower-casing the same whatever the device language is.
        statusFilter = status.getName().toLowerCase(Locale.ROOT);
        refreshObjects();
        applyFilter(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        resetFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.layoutNoData.noDataContainer.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchDivider.setVisibility(View.VISIBLE);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getBranchAdapter().refreshList();
                binding.recyclerView.setAdapter(getBranchAdapter());
                break;
            case R.id.rbCompany:
                getCompanyAdapter().refreshList();
                binding.recyclerView.setAdapter(getCompanyAdapter());
                binding.recyclerView.post(this::scrollToSelected);
                break;
            // Handles the object tab and any other id; the table is reapplied because refreshList
            // rebuilds the object rows.
            default:
                getObjectAdapter().refreshList();
                binding.recyclerView.setAdapter(getObjectAdapter());
                setCheckedItems(htSaveData, trackingItems);
                break;
        }
        // Runs after every tab switch, so all three labels show current counts.
        updateCounts();
    }

    public void setCheckedItems(Hashtable<Integer, FilterLiveTrackingCheck> checked, LiveTrackingItems items) {
        // Intrinsics.checkNotNull throws NullPointerException on a null table. The items argument
        // may be null.
        Intrinsics.checkNotNull(checked);
        // Stores the caller's own table, not a copy, so later applyFilter calls change the
        // caller's entries.
        htSaveData = checked;
        trackingItems = items;
        getObjectAdapter().setItems(htSaveData, searchQuery, statusFilter);
    }

    public interface OnFilterChangeListener {
        /**
         * filter is true for an apply-button apply and false for a status-driven one.
         */
        void onFilterChanged(Hashtable<Integer, FilterLiveTrackingCheck> checked, boolean filter);
    }

    @Override
    public void show() {
        super.show();
        // Refreshes the tab counts each time the dialog opens, since selections may have changed
        // while it was hidden.
        updateCounts();
    }

    private final class TrackingSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Stored before filtering so setCheckedItems applies the same query when it rebuilds
            // the object list.
            searchQuery = query;
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query, new TrackingFilterResultListener());
                    break;
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new TrackingFilterResultListener());
                    break;
                // Object tab and any other checked id.
                default:
                    getObjectAdapter().getFilter().filter(query, new TrackingFilterResultListener());
                    break;
            }
            return true;
        }
    }

    private final class TrackingFilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.layoutNoData.noDataContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
