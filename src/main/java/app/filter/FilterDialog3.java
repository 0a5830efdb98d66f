/*
 * A filter dialog that lets the user pick companies, branches, vehicles and geofences, one radio
 * tab at a time, all shown in one shared RecyclerView, and hands the result to a
 * FilterApplyListener. Geofences come from a live Room query and go into the dialog's own adapter;
 * the other three adapters come from the base dialog. The search box filters whichever tab's
 * adapter is checked. On apply, a snapshot of the geofence check states is taken; on cancel, the
 * saved selections and that snapshot are restored. Each tab's label shows its adapter's selected
 * count.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

import ui.binding.FilterDialog3Binding;

import am.ChangeNotifier;

import model.FilterItem;

import utils.AppUtils;
import utils.NetworkUtils;

import filter.FilterAdapter;

import entities.GeofenceEntity;

import java.util.ArrayList;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.roomdatabase.AppDatabase;

public final class FilterDialog3 extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener, FilterAdapter.ChildCheckListener {
    @NonNull
    private final FilterDialog3Binding binding;
    private FilterAdapter geoFenceAdapter;
    /**
     * The list last passed to setItems, held as the same object rather than a copy.
     */
    private ArrayList<FilterItem> items = new ArrayList<>();
    /**
     * Separate FilterItem copies of the geofence check states as of the last load or apply,
     * restored by resetAndDismiss when the user cancels.
     */
    private ArrayList<FilterItem> filteredItems = new ArrayList<>();
    private final FilterApplyListener applyListener;
    private final int filterType;
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {}

        @Override
        public void onFilterComplete(int i) {
            // i is the number of rows the filter matched, so zero shows the empty-state view and
            // any match hides it.
            binding.layNoData.viewNoData.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public FilterDialog3(@NonNull final FragmentActivity mContext, FilterApplyListener clickListener, final int filterType) {
        super(mContext, false, filterType);
        this.applyListener = clickListener;
        this.filterType = filterType;
        items = new ArrayList<>();
        filteredItems = new ArrayList<>();

        binding = FilterDialog3Binding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);

        items = new ArrayList<>();
        filteredItems = new ArrayList<>();
        binding.layToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        binding.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item acts, and the handler returns false for every item, so the click is
        // never marked consumed.
        binding.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applySelection();
            }
            return false;
        });

        // The navigation button discards unapplied changes instead of applying them.
        binding.layToolbar.toolbar.setNavigationOnClickListener(view -> resetAndDismiss());

        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        binding.rvFilter.setLayoutManager(manager);
        geoFenceAdapter = new FilterAdapter(mContext);
        geoFenceAdapter.setSingleSelection(false);
        geoFenceAdapter.setChildCheckListener(this);

        // Each emission rebuilds the whole geofence list with every entry checked, so new data
        // from the query undoes any unchecking the user has not applied; for example, 3 geofences
        // give 3 checked items, and the tab label is refreshed right away.
        AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance())
                .geofenceDao()
                .getAllLive()
                .observe(mContext, geofences -> {
                    final ArrayList<FilterItem> filterItems = new ArrayList<>();
                    for (GeofenceEntity geofence : geofences) {
                        FilterItem filterItem = new FilterItem(null, 0, false);
                        filterItem.setName(geofence.getName());
                        filterItem.setId(geofence.getId());
                        filterItem.setChecked(true);
                        filterItems.add(filterItem);
                    }
                    setItems(filterItems);
                    {binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + geoFenceAdapter.getSelectedCount() + " )");};
                });

        // The mapper turns each geofence item into the string the adapter works with, which is its
        // name.
        geoFenceAdapter.setItemMapper(new ItemNameConverter());

        binding.searchView.setOnQueryTextListener(new QueryTextListener());
        // Vehicle selection changes come back through updateObjectLabel.
        getVehicleAdapter().setChangeListener(this);
        refreshAdapters();
        // Because the radio group listener was registered above, checking Company can trigger
        // onCheckedChanged, which puts the company adapter into the list.
        binding.rbCompany.setChecked(true);
        // The callback returns kotlin.Unit because the listener is a Kotlin function type.
        setOnDataChangedListener(() -> {
            updateLabels();
            return kotlin.Unit.INSTANCE;
        });
    }

    private final class QueryTextListener implements SearchView.OnQueryTextListener {
        public QueryTextListener() {}

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            final CustomRadioButton activeButton =
                    binding.rgGrpFilter.findViewById(binding.rgGrpFilter.getCheckedRadioButtonId());
            Filter filter;

            // Any id other than branch, company or geofence falls through to the vehicle adapter,
            // including -1 when no button is checked.
            final int checkedId = binding.rgGrpFilter.getCheckedRadioButtonId();
            if (checkedId == R.id.rbBranch) {
                filter = getBranchAdapter().getFilter();
            } else if (checkedId == R.id.rbCompany) {
                filter = getCompanyAdapter().getFilter();
            } else if (checkedId == R.id.rbGeoFence) {
                filter = geoFenceAdapter.getFilter();
            } else {
                filter = getVehicleAdapter().getFilter();
            }

            filter.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            // Submitting only hides the keyboard, since filtering already runs on every text
            // change.
            AppUtils.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }
    }

    public interface FilterApplyListener {
        void onFilterApply(String company, String branch, String vehicle, String geoFences);
    }

    /**
     * The four selections are checked in the order company, branch, vehicle, geofence. The first
     * empty one shows its own message and nothing else happens; for example, a chosen company with
     * no branch shows the branch message, and the vehicle and geofence checks are never reached.
     */
    private void applySelection() {
        final String selectedCompanyName = getCompanyAdapter().getSelection();
        final String selectedObjectName = getVehicleAdapter().getSelection();
        final String selectedBranchName = getBranchAdapter().getSelection();
        String selectedGeoFenceIds = geoFenceAdapter.getSelectedIds();

        if (!"".equals(selectedCompanyName)) {
            if (!"".equals(selectedBranchName)) {
                if (!"".equals(selectedObjectName)) {
                    if (!"".equals(selectedGeoFenceIds)) {
                        // Without a network connection a toast is shown, nothing is saved and the
                        // dialog stays open.
                        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                            {
                                // With a null listener, a valid selection does nothing at all: no
                                // save and no dismiss.
                                if (applyListener != null) {
                                    // Each selection is both saved and set as current, so a later
                                    // cancel restores these applied values.
                                    saveSelectedCompany(selectedCompanyName);
                                    saveSelectedBranch(selectedBranchName);
                                    saveSelectedVehicle(selectedObjectName);
                                    setSelectedCompany(selectedCompanyName);
                                    setSelectedBranch(selectedBranchName);
                                    setSelectedVehicle(selectedObjectName);

                                    applyListener.onFilterApply(selectedCompanyName, selectedBranchName, selectedObjectName, selectedGeoFenceIds);
                                    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

                                    if (isShowing())
                                        dismiss();

                                    // Refreshing after dismiss makes the next opening show the
                                    // applied state.
                                    refreshAdapters();

                                    // The snapshot is rebuilt from new FilterItem objects, so
                                    // later check toggles on items do not change it.
                                    filteredItems.clear();

                                    for (final FilterItem item : items) {
                                        filteredItems.add(new FilterItem(item.getName(), item.getId(), item.isChecked()));
                                    }
                                };;
                            }

                        } else {
                            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                            return;
                        }

                    } else {AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_geofence));};
                }else {AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));};

            }else {AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));};
        } else {AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));};
    }

    private void resetAndDismiss() {
        // "Select all" stays checked only when everything is selected and restricted mode is off.
        getSelectAllState().setChecked(isAllSelected() && !AppUtils.Companion.isRestrictedMode());
        setSelectedCompany(getSavedCompany());
        setSelectedVehicle(getSavedVehicle());
        setSelectedBranch(getSavedBranch());
        refreshAdapters();
        // A copy is needed because setItems clears filteredItems before reading from its argument,
        // so passing filteredItems itself would leave it empty.
        final ArrayList<FilterItem> copy = new ArrayList<>();

        for (final FilterItem item : filteredItems) {
            copy.add(new FilterItem(item.getName(), item.getId(), item.isChecked()));
        }

        setItems(copy);
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        if (isShowing()) dismiss();
    }

    private void updateLabels() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + geoFenceAdapter.getSelectedCount() + " )");
    }

    @Override
    public void onChildChecked(boolean checked, int groupPos, int childPos) {
        // Any geofence check change refreshes only the geofence tab's count; the positions are not
        // used.
        binding.rbGeoFence.setText(getContext().getString(R.string.geofence_label) + " ( " + geoFenceAdapter.getSelectedCount() + " )");
    }

    @Override
    public void updateObjectLabel() {
        binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismissing, the query is cleared without submitting, so the next opening starts
        // with an empty search.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * This replaces the geofence data. The adapter's filter is reset before the new data is added,
     * so a stale query does not hide it. The snapshot is rebuilt from the new list, so the caller
     * must not pass filteredItems.
     */
    public final void setItems(@NonNull final ArrayList<FilterItem> alAlertType) {
        items = alAlertType;
        filteredItems.clear();
        geoFenceAdapter.resetFilter();
        geoFenceAdapter.addData(alAlertType);
        for (final FilterItem item : alAlertType) {
            filteredItems.add(new FilterItem(item.getName(), item.getId(), item.isChecked()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // resetAndDismiss calls dismiss only if the dialog is still showing, so calling it after
        // super is harmless.
        resetAndDismiss();
    }

    @Override
    public void onCheckedChanged(@NonNull final RadioGroup radioGroup, final int i) {
        // Switching tabs clears the search and hides the empty-state view, so the new tab starts
        // unfiltered.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.layNoData.viewNoData.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);

        app.fleet.ui.FilterAdapter filterAdapter;
        BaseRecyclerView recyclerView;

        // Each branch resets its adapter's filter first, so a query typed on another tab does not
        // carry over.
        final int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            filterAdapter = getBranchAdapter();
            recyclerView = binding.rvFilter;
        } else if (checkedId == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.rvFilter.setAdapter(getCompanyAdapter());
            // With a single selected company, bring it into view once the list is laid out
            binding.rvFilter.post(() -> {
                if (getCompanyAdapter().getSelectedCount() == 1) {
                    binding.rvFilter.scrollToPosition(getCompanyAdapter().getSelectedPosition());
                }
            });
            // The company branch sets the adapter itself and returns early, which skips the shared
            // setAdapter below.
            return;
        } else if (checkedId == R.id.rbGeoFence) {
            geoFenceAdapter.resetFilter();
            filterAdapter = geoFenceAdapter;
            recyclerView = binding.rvFilter;
        } else {
            getVehicleAdapter().resetFilter();
            filterAdapter = getVehicleAdapter();
            recyclerView = binding.rvFilter;
        }

        // One RecyclerView serves the branch, geofence and vehicle tabs by swapping in the chosen
        // adapter.
        recyclerView.setAdapter(filterAdapter);
    }
}
