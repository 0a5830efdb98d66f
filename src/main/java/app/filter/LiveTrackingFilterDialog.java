/*
 * Runs a live tracking filter dialog where the user ticks companies, branches and vehicles on
 * three radio tabs that share one list, then passes a vehicle check map to a FilterApplyListener.
 * The constructor wires the toolbar, search box and tabs. It also registers callbacks with
 * BaseDialog that refill the vehicle adapter from savedData when data arrives. applyFilter(true)
 * validates the choices, stores them as both selected and saved ids, and rewrites each map entry's
 * checked flag. applyFilter(false), reached through onStatusChanged, skips validation and uses the
 * vehicle adapter's restored selection. Closing without applying reverts the adapters to the saved
 * ids.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;

import adapters.VehicleFilterAdapter;
import base.BaseDialog;
import ui.binding.FilterDialogBinding3;
import formatting.MessageFormatter;
import utils.AppUtils;
import utils.NetworkUtils;

import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import welratec.trakzee.models.FilterLiveTrackingCheck;
import welratec.trakzee.models.LiveTrackingItems;

/**
 * Acts as its own tab listener and as the vehicle adapter's count listener, so the object tab
 * label follows every tick.
 */
public final class LiveTrackingFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, VehicleFilterAdapter.ObjectCountListener {
    public interface FilterApplyListener {
        /**
         * manual is true only when the user pressed apply and every check passed, and false when
         * the call comes after a status change.
         */
        void onFilterApplied(Hashtable<Integer, FilterLiveTrackingCheck> savedData, boolean manual);
    }

    private final FilterDialogBinding3 binding;
    private final FilterApplyListener applyListener;

    private Toast toast;
    /**
     * searchText and status go to the vehicle adapter on every setData, so a reload keeps the
     * current query and status; status starts as "all".
     */
    private String searchText = "";
    private String status = "all";
    /**
     * Maps vehicle id to its check state. It is replaced by each map given to setData, and the
     * same instance goes back to the listener with its flags rewritten.
     */
    private Hashtable<Integer, FilterLiveTrackingCheck> savedData = new Hashtable<>();

    private LiveTrackingItems items;

    public LiveTrackingFilterDialog(FragmentActivity context, FilterApplyListener applyListener) {
        super(context, false);
        this.applyListener = applyListener;

        this.binding = FilterDialogBinding3.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setSearchView(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(llm);

        binding.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter(true);
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> applyAndClose());

        binding.searchView.setOnQueryTextListener(new QueryListener());

        // Lets onCountChanged relabel the object tab whenever ticks change in the vehicle list.
        getVehicleAdapter().setObjectCountListener(this);

        refreshAdapters();

        // When vehicle data loads, the kept map is reapplied and only the object tab is
        // relabelled; when other data loads, all three tab titles are refreshed first.
        setOnVehicleDataLoaded(new UpdateLabelsAction());

        setOnDataLoaded(new RefreshTabsAction());

        binding.rbExtraOption.setVisibility(View.GONE);
        binding.rbCompany.setBackgroundResource(R.drawable.bg_filter_first_radio);
        // Checking the company button fires onCheckedChanged, which puts the company adapter into
        // the list, so the dialog opens on that tab.
        binding.rbCompany.setChecked(true);
    }

    /**
     * Kotlin Function0 callback for setOnVehicleDataLoaded. It refills the vehicle adapter from
     * the kept map and items, then shows the new selected count, e.g. the object label followed by
     * " ( 3 )" for three ticked vehicles.
     */
    private final class UpdateLabelsAction extends Lambda<Unit> implements Function0<Unit> {
        UpdateLabelsAction() {
            super(0);
        }

        public final void run() {
            setData(savedData, items);
            binding.rbObject.setText(
                    getActivity().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Kotlin Function0 callback for setOnDataLoaded; it relabels all three tabs, then refills the
     * vehicle adapter from the kept map.
     */
    private final class RefreshTabsAction extends Lambda<Unit> implements Function0<Unit> {
        RefreshTabsAction() {
            super(0);
        }

        public final void run() {
            updateTabTitles();
            setData(savedData, items);
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCountChanged() {
        binding.rbObject.setText(
                getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
    }

    /**
     * Discards unapplied changes by ticking the previously saved company, vehicle and branch ids
     * again and refreshing the adapters. The vehicle adapter is then re-fed from the kept map.
     */
    private void applyAndClose() {
        setSelectedCompanyIds(getSavedCompanyIds());
        setSelectedVehicleIds(getSavedVehicleIds());
        setSelectedBranchIds(getSavedBranchIds());

        // Refreshes after the saved ids are set back, so the lists show the reverted ticks.
        refreshAdapters();

        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        if (this.isShowing()) {
            this.dismiss();
        }

        // Runs after dismiss has cleared the search query, so the vehicle adapter is refilled from
        // the kept map with the current status.
        setData(savedData, items);
    }

    @Override
    public void dismiss() {
        // Clears the search box and keyboard on every dismiss, so the next show starts with an
        // empty query.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void show() {
        super.show();
        // Counts are refreshed on each show because selections may have changed while the dialog
        // was hidden.
        updateTabTitles();
    }

    /**
     * Reads the comma-separated selected ids of all three adapters up front. The manual path
     * checks all three; the automatic path replaces the vehicle ids after restoring the adapter's
     * selection.
     */
    public final void applyFilter(boolean manual) {
        String companyIds = getCompanyAdapter().getSelectedIds();
        String vehicleIds = getVehicleAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();

        // The automatic path has no validation or network check. The restored vehicle ids become
        // both selected and saved.
        if (!manual) {
            getVehicleAdapter().restoreSelection();
            String appliedVehicleIds = getVehicleAdapter().getSelectedIds();
            setSelectedVehicleIds(appliedVehicleIds);
            setSavedVehicleIds(appliedVehicleIds);

            Set<Integer> keys = savedData.keySet();
            // "12,40" splits into ["12","40"], so key 12 becomes checked and key 7 unchecked. An
            // empty string splits into [""], so every entry is unchecked.
            List<String> selectedIds = StringsKt.split(appliedVehicleIds, new String[]{","}, false, 0);

            for (Integer key : keys) {
                FilterLiveTrackingCheck item = savedData.get(key);
                // A Hashtable holds no null values, so a key taken from keySet always yields an
                // item.
                Objects.requireNonNull(item);
                item.setChecked(selectedIds.contains(String.valueOf(key)));
            }

            if (applyListener != null) {
                applyListener.onFilterApplied(savedData, false);
            }
            refreshAdapters();

            // Warns about an empty vehicle selection once per status change: the stored toast
            // blocks repeats until onStatusChanged resets it to null.
            if ("".equals(appliedVehicleIds) && toast == null) {
                toast = Toast.makeText(
                        getActivity(),
                        MessageFormatter.INSTANCE.format(
                                getContext().getString(R.string.no_vehicle_found)),
                        Toast.LENGTH_LONG);
                if (toast != null) toast.show();
            }

            return;
        }

        // Checks run in this order: company, branch, vehicle, then network. The first failure
        // shows a message and returns with nothing saved.
        if ("".equals(companyIds)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_company));
            return;
        }

        if ("".equals(branchIds)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_branch));
            return;
        }

        if ("".equals(vehicleIds)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_vehicle));
            return;
        }

        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context context = this.getContext();

        if (!networkUtils.isNetworkAvailable(context)) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // With no listener the whole apply step is skipped, so selections stay unsaved and the
        // dialog stays open.
        if (applyListener != null) {
            // saveSelection pairs with the restoreSelection call of the automatic path.
            getVehicleAdapter().saveSelection();
            setSelectedCompanyIds(companyIds);
            setSelectedBranchIds(branchIds);

            // Selected and saved ids get the same values, so a later applyAndClose reverts to this
            // apply.
            setSelectedVehicleIds(vehicleIds);
            setSavedCompanyIds(companyIds);
            setSavedBranchIds(branchIds);
            setSavedVehicleIds(vehicleIds);

            Set<Integer> keys = savedData.keySet();
            List<String> selectedIds = StringsKt.split(vehicleIds, new String[]{","}, false, 0);

            for (Integer key : keys) {
                FilterLiveTrackingCheck item = savedData.get(key);
                Objects.requireNonNull(item);
                item.setChecked(selectedIds.contains(String.valueOf(key)));
            }

            applyListener.onFilterApplied(savedData, true);

            AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

            if (this.isShowing()) {
                this.dismiss();
            }
            // Refreshes and refills the adapters after dismiss, so the lists match the map just
            // sent to the listener.
            refreshAdapters();

            setData(savedData, items);
        }
    }

    /**
     * Clears the stored toast so the empty-selection warning may show again, records the new
     * status, runs prepareFilter, then reapplies without validation.
     */
    public final void onStatusChanged(String filterStatus) {
        toast = null;
        status = filterStatus;

        prepareFilter();
        applyFilter(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // applyAndClose checks isShowing, so it dismisses only if super has not already done so.
        applyAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab switch clears the query and hides the no-data view, so the new list starts
        // unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchDivider.setVisibility(View.VISIBLE);

        int selectedId = group.getCheckedRadioButtonId();
        if (selectedId == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());

            // Posted, so the scroll runs after the RecyclerView has laid out the company adapter.
            binding.recyclerView.post(this::scrollToSelected);
        } else if (selectedId == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else {
            getVehicleAdapter().refresh();
            binding.recyclerView.setAdapter(getVehicleAdapter());

            setData(savedData, items);
        }

        updateTabTitles();
    }

    private void scrollToSelected() {
        // Scrolls only when exactly one company is ticked; with none or several the list stays at
        // its position.
        if (getCompanyAdapter().getSelectedCount() == 1) {
            int pos = getCompanyAdapter().getSelectedPosition();
            binding.recyclerView.scrollToPosition(pos);
        }
    }

    private void updateTabTitles() {
        binding.rbCompany.setText(
                getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbObject.setText(
                getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(
                getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    public final void setData(Hashtable<Integer, FilterLiveTrackingCheck> data, LiveTrackingItems liveTrackingItems) {
        // A null map throws here before anything is stored. liveTrackingItems is only kept and
        // passed back on later setData calls.
        Objects.requireNonNull(data);
        savedData = data;
        items = liveTrackingItems;

        getVehicleAdapter().setData(savedData, searchText, status);
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // searchText is updated on every tab, so a query typed on the company tab also reaches
            // the vehicle adapter at the next setData.
            searchText = newText;

            Filter filter;
            FilterCompleteListener listener;
            int selectedId = binding.radioGroup.getCheckedRadioButtonId();
            if (selectedId == R.id.rbCompany) {
                filter = getCompanyAdapter().getFilter();
                listener = new FilterCompleteListener();
            } else if (selectedId == R.id.rbBranch) {
                filter = getBranchAdapter().getFilter();
                listener = new FilterCompleteListener();
            } else {
                filter = getVehicleAdapter().getFilter();
                listener = new FilterCompleteListener();
            }
            // Filtering completes through the listener, which shows the no-data view when the
            // result is empty.
            filter.filter(newText, listener);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Uses GONE for a non-empty result, while onCheckedChanged hides the same view with
            // INVISIBLE.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
