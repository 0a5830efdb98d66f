/*
 * Shows a filter dialog with four tabs (company, branch, vehicle and device type), each backed by
 * its own selectable list adapter that is swapped into one shared RecyclerView when its radio
 * button is checked. The company, branch and vehicle adapters come from the base dialog. Device
 * types are loaded through an activity-scoped DeviceViewModel and copied into deviceAdapter, with
 * an R.string.all entry placed first. The search box filters whichever adapter is active, and the
 * tab labels show each adapter's selected count. Applying requires a selection on every tab, saves
 * the choices and reports vehicle and device-type ids to the listener; closing restores the saved
 * company, branch and vehicle instead.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fleet.ui.FilterAdapter;
import com.eagleeye.gps.R;
import com.welratec.report.overview.widget.BaseRecyclerView;
import ui.binding.DeviceFilterBinding3;
import viewmodel.DeviceViewModel;
import devicetype.ChangeNotifier;
import base.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.FilterItem;
import result.ResultState;
import welratec.trakzee.models.DeviceTypeItem;
import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Acts as the radio group's listener and as the vehicle adapter's change listener, so tab switches
 * reach onCheckedChanged and vehicle selection changes reach onChanged.
 */
public final class DeviceFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    /**
     * Holds the single Companion instance; Companion declares only constructors.
     */
    public static final Companion FACTORY = new Companion(null);
    private DeviceViewModel viewModel;

    /**
     * Backs the device-type tab: onDataLoaded fills it, and its selected ids are what applyFilter
     * reports as device-type ids.
     */
    @org.jetbrains.annotations.NotNull
    private ChangeNotifier deviceAdapter;
    /**
     * Starts as "-1", is replaced in the constructor by the adapter's selected ids, and is set
     * again to the applied device-type ids in applyFilter.
     */
    private String selectedDeviceId;
    /**
     * May be null; applyFilter then neither saves, notifies nor dismisses.
     */
    private final OnDeviceSelectedListener listener;
    @org.jetbrains.annotations.NotNull
    private final DeviceFilterBinding3 binding;

    /**
     * Receives the vehicle ids and the device-type ids from a successful applyFilter, both as the
     * strings the adapters' getSelectedIds return.
     */
    public interface OnDeviceSelectedListener {
        void onDeviceSelected(@org.jetbrains.annotations.NotNull String vehicleIds, @org.jetbrains.annotations.NotNull String deviceTypeIds);
    }

    // Accessor used by the inner listener classes.
    @org.jetbrains.annotations.NotNull
    public static final ChangeNotifier getDeviceAdapter(DeviceFilterDialog deviceFilterDialog) {
        return deviceFilterDialog.deviceAdapter;
    }

    /**
     * Runs when the vehicle adapter reports a change and refreshes only the vehicle and
     * device-type labels, each ending in the count in parentheses, e.g. " ( 3 )" for three
     * selected; company and branch labels are refreshed only through updateLabels.
     */
    @Override
    public void onChanged() {
        this.binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        this.binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + this.deviceAdapter.getSelectedCount() + " )");
    }

    /**
     * Static entry point to the private updateLabels, so the anonymous listeners registered in the
     * constructor can refresh all four labels.
     */
    public static final void refreshLabels(DeviceFilterDialog deviceFilterDialog) {
        deviceFilterDialog.updateLabels();
    }

    /**
     * Routes search text to the filter of whichever tab is currently checked.
     */
    private final class DeviceSearchQueryListener implements SearchView.OnQueryTextListener {
        public DeviceSearchQueryListener() {
        }

        /**
         * Submitting only hides the keyboard, because filtering has already happened on each text
         * change.
         */
        @Override
        public boolean onQueryTextSubmit(@org.jetbrains.annotations.NotNull String query) {
            AppUtils.Companion.hideKeyboard(DeviceFilterDialog.this.getActivity(), DeviceFilterDialog.getBinding(DeviceFilterDialog.this).searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(@org.jetbrains.annotations.NotNull String query) {
            Filter filter;
            // Branch, company and device type are matched by id; any other checked id, including
            // the vehicle tab, falls through to the vehicle adapter's filter.
            int checkedRadioButtonId = DeviceFilterDialog.getBinding(DeviceFilterDialog.this).radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = DeviceFilterDialog.this.getBranchAdapter().getFilter();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = DeviceFilterDialog.this.getCompanyAdapter().getFilter();
            } else if (checkedRadioButtonId == R.id.rbDeviceType) {
                filter = DeviceFilterDialog.getDeviceAdapter(DeviceFilterDialog.this).getFilter();
            } else {
                filter = DeviceFilterDialog.this.getVehicleAdapter().getFilter();
            }
            // Android filtering runs asynchronously; the listener receives the match count when it
            // finishes.
            filter.filter(query, new DeviceFilterResultListener());
            return true;
        }
    }

    private final class DeviceFilterResultListener implements Filter.FilterListener {
        public DeviceFilterResultListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // Shows the no-data layout (View.VISIBLE, 0) when nothing matched and removes it from
            // layout (View.GONE, 8) otherwise.
            DeviceFilterDialog.getBinding(DeviceFilterDialog.this).noData.layoutNoData.setVisibility(count == 0 ? 0 : 8);
        }
    }

    /**
     * Gives deviceAdapter each item's name as its text.
     */
    static final class ItemLabelMapper implements FilterAdapter.ItemMapper<FilterItem> {
        ItemLabelMapper() {
        }

        @Override
        @org.jetbrains.annotations.NotNull
        public String apply(@org.jetbrains.annotations.NotNull FilterItem item) {
            return item.getName();
        }
    }

    /**
     * The listener may be null. Construction also starts the device-type request, so results
     * arrive later through onDataLoaded.
     */
    public DeviceFilterDialog(@org.jetbrains.annotations.NotNull FragmentActivity mContext, @org.jetbrains.annotations.Nullable OnDeviceSelectedListener onDeviceSelectedListener) {
        super(mContext, false);
        this.listener = onDeviceSelectedListener;
        this.deviceAdapter = new ChangeNotifier(mContext, -1);
        this.selectedDeviceId = "-1";
        // The binding must exist before setContentView and before any of the listeners below touch
        // its views.
        DeviceFilterBinding3 inflatedBinding = DeviceFilterBinding3.inflate(LayoutInflater.from(getContext()));
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        SearchView searchView = inflatedBinding.searchView;
        setupSearchView(searchView);
        inflatedBinding.layoutToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        inflatedBinding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflatedBinding.layoutToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return DeviceFilterDialog.onMenuItemClick(DeviceFilterDialog.this, menuItem);
            }
        });
        inflatedBinding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DeviceFilterDialog.onNavigationClick(DeviceFilterDialog.this, view);
            }
        });
        // Registered before rbDeviceType is checked further down, so that setChecked already runs
        // onCheckedChanged and attaches deviceAdapter to the list.
        inflatedBinding.radioGroup.setOnCheckedChangeListener(this);
        inflatedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Read before any device types are loaded, so this holds whatever the new, empty adapter
        // reports as selected.
        this.selectedDeviceId = this.deviceAdapter.getSelectedIds();
        inflatedBinding.searchView.setOnQueryTextListener(new DeviceSearchQueryListener());
        // Vehicle changes go to this class's onChanged; device-type changes go through
        // refreshLabels and update all four labels.
        getVehicleAdapter().setChangeListener(this);
        this.deviceAdapter.setChangeListener(new ChangeNotifier.ChangeNotifierListener() {
            @Override
            public void onChanged() {
                DeviceFilterDialog.refreshLabels(DeviceFilterDialog.this);
            }
        });
        this.deviceAdapter.setItemMapper(new ItemLabelMapper());
        // Runs before the first tab is selected; applyFilter and saveAndDismiss call it again
        // after changing the selections.
        refreshFilters();
        inflatedBinding.rbDeviceType.setChecked(true);
        // Selection changes reported by the base dialog refresh all four labels.
        setOnSelectionChangeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                DeviceFilterDialog.refreshLabels(DeviceFilterDialog.this);
                return Unit.INSTANCE;
            }
        });
        // ViewModelProvider scopes the ViewModel to the activity, so dialogs from the same
        // activity share one DeviceViewModel.
        ViewModel viewModel = new ViewModelProvider(mContext).get(DeviceViewModel.class);
        this.viewModel = (DeviceViewModel) viewModel;
        DeviceViewModel deviceViewModel = (DeviceViewModel) viewModel;
        deviceViewModel.loadDeviceTypes("0", "0");
        // The loading indicator is hidden again by onDataLoaded for every result state it
        // receives.
        showLoading(true);
        // Observed with the activity as lifecycle owner; each emitted ResultState is handed to
        // onDataLoaded.
        deviceViewModel.getDeviceTypes().observe(mContext, new Observer<ResultState>() {
            @Override
            public final void onChanged(ResultState resultState) {
                DeviceFilterDialog.onDataLoaded(DeviceFilterDialog.this, resultState);
            }
        });
    }

    // Accessor used by the inner listener classes.
    @org.jetbrains.annotations.NotNull
    public static final DeviceFilterBinding3 getBinding(DeviceFilterDialog deviceFilterDialog) {
        return deviceFilterDialog.binding;
    }

    /**
     * Only the apply item does anything; false is returned in every case.
     */
    private static final boolean onMenuItemClick(DeviceFilterDialog deviceFilterDialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            deviceFilterDialog.applyFilter();
        }
        return false;
    }

    /**
     * Toolbar navigation closes without applying.
     */
    private static final void onNavigationClick(DeviceFilterDialog deviceFilterDialog, View view) {
        deviceFilterDialog.saveAndDismiss();
    }

    /**
     * Hides loading for every state. On Success the device types replace the list and an entry
     * with id -1 is inserted at position 0 after the loop, so types A and B give All, A, B. On
     * Error the message is shown. Any other state changes nothing else.
     */
    private static final void onDataLoaded(DeviceFilterDialog deviceFilterDialog, ResultState resultState) {
        deviceFilterDialog.showLoading(false);
        if (resultState instanceof ResultState.Success) {
            // Cleared first so that a repeated emission does not duplicate entries.
            deviceFilterDialog.deviceAdapter.clearItems();
            for (DeviceTypeItem deviceTypeItem : (Iterable<DeviceTypeItem>) ((ResultState.Success) resultState).getData()) {
                // Each device type becomes an item named by its model and keyed by its model id,
                // with the third argument true.
                deviceFilterDialog.deviceAdapter.addItem(new FilterItem(deviceTypeItem.getDeviceModel(), deviceTypeItem.getDeviceModelId(), true));
            }
            ChangeNotifier changeNotifier = deviceFilterDialog.deviceAdapter;
            String string = deviceFilterDialog.getContext().getString(R.string.all);
            changeNotifier.insertItem(0, new FilterItem(string, -1, true));
            // Labels are refreshed once, after the whole list, including the leading entry, is in
            // place.
            deviceFilterDialog.updateLabels();
        } else if (resultState instanceof ResultState.Error) {
            deviceFilterDialog.showError(((ResultState.Error) resultState).getMessage());
        }
    }

    /**
     * Checks company, branch, vehicle and device type in that order. The first empty selection
     * picks a prompt, the single showMessage call at the end shows it, and nothing is saved. For
     * example, an empty company id shows only please_select_company, even if the other tabs are
     * empty too.
     */
    private final void applyFilter() {
        AppUtils.Companion appUtils;
        Context context;
        String string;
        // Company is read as one id, while the other three tabs are read as joined id strings.
        String companyId = getCompanyAdapter().getSelectedId();
        String vehicleIds = getVehicleAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();
        String deviceTypeIds = this.deviceAdapter.getSelectedIds();
        if ("".equals(companyId)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_company);
        } else if ("".equals(branchIds)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_branch);
        } else if ("".equals(vehicleIds)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_vehicle);
        } else if ("".equals(deviceTypeIds)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_device_type);
        } else {
            NetworkUtils networkUtils = NetworkUtils.INSTANCE;
            Context context2 = getContext();
            // With no network a short toast (0 is Toast.LENGTH_SHORT) is shown and the dialog
            // stays open with nothing saved.
            if (networkUtils.isNetworkAvailable(context2)) {
                OnDeviceSelectedListener onDeviceSelectedListener = this.listener;
                if (onDeviceSelectedListener != null) {
                    this.selectedDeviceId = deviceTypeIds;
                    // Company, branch and vehicle are each saved and then set; the device-type ids
                    // are kept only in selectedDeviceId.
                    saveCompany(companyId);
                    saveBranch(branchIds);
                    saveVehicle(vehicleIds);
                    setCompany(companyId);
                    setBranch(branchIds);
                    setVehicle(vehicleIds);
                    // The listener is told before the keyboard is hidden and the dialog dismissed.
                    this.listener.onDeviceSelected(vehicleIds, this.selectedDeviceId);
                    AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    refreshFilters();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
            }
            return;
        }
        // Reached only when one of the four selections was empty.
        appUtils.showMessage(context, string);
    }

    /**
     * Closes without applying. The close listener gets true only when close notification is
     * enabled and not suppressed. Company, vehicle and branch are then reset to the values the
     * getSaved methods return.
     */
    private final void saveAndDismiss() {
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        setCompany(getSavedCompany());
        setVehicle(getSavedVehicle());
        setBranch(getSavedBranch());
        refreshFilters();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // onBackPressed reaches this after super.onBackPressed, so dismiss is skipped when the
        // dialog is no longer showing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Scrolls to the selected company only when exactly one is selected; with zero or several
     * selected, the list keeps its position. It is run through recyclerView.post so that the newly
     * set adapter is in place first.
     */
    private static final void scrollToSelection(DeviceFilterDialog deviceFilterDialog) {
        if (deviceFilterDialog.getCompanyAdapter().getSelectedCount() == 1) {
            deviceFilterDialog.binding.recyclerView.scrollToPosition(deviceFilterDialog.getCompanyAdapter().getSelectedPosition());
        }
    }

    /**
     * Rebuilds all four tab labels as the tab text followed by the selected count, e.g. a
     * device-type count of 2 gives the device_type text plus " ( 2 )".
     */
    private final void updateLabels() {
        this.binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        this.binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        this.binding.rbObject.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        this.binding.rbDeviceType.setText(getContext().getString(R.string.device_type) + " ( " + this.deviceAdapter.getSelectedCount() + " )");
    }

    /**
     * Also clears the search text without submitting it and drops focus, so the next showing
     * begins with no filter text.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * Back runs the default handling first, then the same restore-and-close path as the navigation
     * button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveAndDismiss();
    }

    /**
     * Every tab switch clears the search box, hides the keyboard, and makes the no-data layout
     * invisible (4) while keeping its space. It then resets the chosen adapter and attaches it.
     * The company tab returns early after posting scrollToSelection; the branch, device-type and
     * vehicle cases share the final setAdapter.
     */
    @Override
    public void onCheckedChanged(@org.jetbrains.annotations.NotNull RadioGroup radioGroup, int i) {
        BaseRecyclerView baseRecyclerView;
        FilterAdapter filterAdapter;
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noData.layoutNoData.setVisibility(4);
        // The search box is made visible (0) on every tab switch.
        this.binding.searchView.setVisibility(0);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            baseRecyclerView = this.binding.recyclerView;
            filterAdapter = getBranchAdapter();
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            this.binding.recyclerView.post(new Runnable() {
                @Override
                public final void run() {
                    DeviceFilterDialog.scrollToSelection(DeviceFilterDialog.this);
                }
            });
            return;
        } else if (checkedRadioButtonId == R.id.rbDeviceType) {
            // The device-type filter is reset, like the other tabs.
            this.deviceAdapter.reload();
            baseRecyclerView = this.binding.recyclerView;
            filterAdapter = this.deviceAdapter;
        } else {
            getVehicleAdapter().resetFilter();
            baseRecyclerView = this.binding.recyclerView;
            filterAdapter = getVehicleAdapter();
        }
        baseRecyclerView.setAdapter(filterAdapter);
    }

    /**
     * Holder with only constructors; the public one takes the Kotlin DefaultConstructorMarker and
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
