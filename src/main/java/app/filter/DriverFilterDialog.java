/*
 * Shows a filter dialog with company, branch and driver tabs that share one RecyclerView. Company
 * and branch adapters come from the base dialog, while the driver list is built from data loaded
 * through an activity-scoped DriverViewModel. The loaded DriverFilterItem is kept in filterItem,
 * and each time the driver tab opens, its list is rebuilt with only the drivers whose branch id is
 * among the selected branches. Search text filters the active tab's adapter. Applying requires a
 * company and branch, saves them and reports company, branch and driver ids to the listener;
 * closing restores the saved company and branch.
 */
package app.filter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.util.Arrays;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;
import ui.binding.DriverFilterBinding;
import base.BaseDialog;
import filter.DriverFilterAdapter2;
import viewmodel.DriverViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import model.FilterItem;
import result.ResultState;
import welratec.trakzee.models.DriverFilterItem;
import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Serves as the radio group's listener; its TextWatcher callbacks filter the active tab the same
 * way the search query listener does.
 */
public final class DriverFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    /**
     * May be null; applyFilter then still closes the dialog but saves and reports nothing.
     */
    private final OnDriverFilterApplyListener listener;
    private DriverViewModel viewModel;
    /**
     * The int given to the constructor, which is also passed to the base dialog.
     */
    private final int mode;
    /**
     * Last loaded driver data. It starts empty, is reset to empty on every load result and is
     * replaced on Success; onCheckedChanged rebuilds the driver list from it.
     */
    private DriverFilterItem filterItem;
    @org.jetbrains.annotations.NotNull
    private final DriverFilterBinding binding;
    /**
     * Created late in the constructor, after the company tab is first checked; it is null until
     * then.
     */
    private DriverFilterAdapter2 driverAdapter;

    /**
     * Receives the company id, the joined branch ids and the joined driver ids on apply; the
     * driver ids may be empty because applyFilter does not check them.
     */
    public interface OnDriverFilterApplyListener {
        void onFilterApplied(@org.jetbrains.annotations.NotNull String companyId,
                             @org.jetbrains.annotations.NotNull String branchIds, @org.jetbrains.annotations.NotNull String driverIds);
    }

    /**
     * Static entry point to the private updateLabels for the anonymous listeners.
     */
    public static final void refreshLabels(DriverFilterDialog driverFilterDialog) {
        driverFilterDialog.updateLabels();
    }

    private final class DriverSearchQueryListener implements SearchView.OnQueryTextListener {
        public DriverSearchQueryListener() {
        }

        /**
         * Submitting only hides the keyboard, because filtering already ran on each text change.
         */
        @Override
        public boolean onQueryTextSubmit(@org.jetbrains.annotations.NotNull String query) {
            AppUtils.Companion.hideKeyboard(DriverFilterDialog.this.getActivity(), DriverFilterDialog.getBinding(DriverFilterDialog.this).searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(@org.jetbrains.annotations.NotNull String query) {
            Filter filter;
            // Branch and company are matched by id; every other checked id uses the driver
            // adapter's filter.
            int checkedRadioButtonId = DriverFilterDialog.getBinding(DriverFilterDialog.this).radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = DriverFilterDialog.this.getBranchAdapter().getFilter();
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = DriverFilterDialog.this.getCompanyAdapter().getFilter();
            } else {
                filter = DriverFilterDialog.getDriverAdapter(DriverFilterDialog.this).getFilter();
            }
            // Android filtering is asynchronous; the count arrives in DriverFilterResultListener
            // when it finishes.
            filter.filter(query, new DriverFilterResultListener());
            return true;
        }
    }

    private final class DriverFilterResultListener implements Filter.FilterListener {
        public DriverFilterResultListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // Shows the no-data layout (View.VISIBLE, 0) when the filter matched nothing, and
            // View.GONE (8) otherwise.
            DriverFilterDialog.getBinding(DriverFilterDialog.this).noData.layoutNoData.setVisibility(count == 0 ? 0 : 8);
        }
    }

    /**
     * Passes the int to the base dialog and keeps it in mode; the driver request starts at the end
     * of construction.
     */
    public DriverFilterDialog(@org.jetbrains.annotations.NotNull FragmentActivity context,
                              @org.jetbrains.annotations.Nullable OnDriverFilterApplyListener onDriverAppliedListener, int i) {
        super(context, false, i);
        this.listener = onDriverAppliedListener;
        this.mode = i;
        DriverFilterBinding inflatedBinding = DriverFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = inflatedBinding;
        this.filterItem = new DriverFilterItem();
        setContentView(inflatedBinding.getRoot());
        SearchView searchView = inflatedBinding.searchView;
        setupSearchView(searchView);
        // Registered before rbCompany is checked further down, so setChecked runs onCheckedChanged
        // for the company tab.
        inflatedBinding.radioGroup.setOnCheckedChangeListener(this);
        inflatedBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Scoped to the activity, so it is shared with other DriverViewModel users in the same
        // activity.
        this.viewModel = new ViewModelProvider(context).get(DriverViewModel.class);
        inflatedBinding.searchView.setOnQueryTextListener(new DriverSearchQueryListener());
        inflatedBinding.layoutToolbar.toolbar.setTitle(getActivity().getString(R.string.filter));
        inflatedBinding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflatedBinding.layoutToolbar.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem menuItem) {
                return DriverFilterDialog.onMenuItemClick(DriverFilterDialog.this, menuItem);
            }
        });
        inflatedBinding.layoutToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DriverFilterDialog.onNavigationClick(DriverFilterDialog.this, view);
            }
        });
        refreshFilters();
        // The company tab is checked before driverAdapter exists; the company branch of
        // onCheckedChanged never touches driverAdapter, so this order holds up.
        inflatedBinding.rbCompany.setChecked(true);
        setOnSelectionChangeListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                DriverFilterDialog.refreshLabels(DriverFilterDialog.this);
                return Unit.INSTANCE;
            }
        });
        // Driver check changes and base dialog selection changes both refresh all three labels.
        this.driverAdapter = new DriverFilterAdapter2(getActivity());
        this.driverAdapter.setItemMapper(new ItemNameMapper());
        this.driverAdapter.setOnDriverCheckChangeListener(new DriverFilterAdapter2.OnDriverCheckChangeListener() {
            @Override
            public void onCheckChanged() {
                DriverFilterDialog.refreshLabels(DriverFilterDialog.this);
            }
        });
        viewModel.loadDriverFilter();
        // The loading indicator is hidden again by onDataLoaded for every result state.
        showLoading(true);
        viewModel.getDriverFilterData().observe(context, new Observer<ResultState>() {
            @Override
            public final void onChanged(ResultState resultState) {
                DriverFilterDialog.onDataLoaded(DriverFilterDialog.this, resultState);
            }
        });
    }

    /**
     * Example: a mask of 6 has the 4 bit set (6 & 4 = 4), so mode becomes 0; a mask of 1 keeps the
     * passed mode.
     */
    public DriverFilterDialog(FragmentActivity context, OnDriverFilterApplyListener onDriverFilterApplyListener, int mode, int mask, DefaultConstructorMarker marker) {
        // Kotlin default-argument bridge: when bit 4 of mask is set, mode defaults to 0.
        this(context, onDriverFilterApplyListener, (mask & 4) != 0 ? 0 : mode);
    }

    /**
     * Only the apply item acts; false is returned in every case.
     */
    private static final boolean onMenuItemClick(DriverFilterDialog driverFilterDialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            driverFilterDialog.applyFilter();
        }
        return false;
    }

    private static final void onNavigationClick(DriverFilterDialog driverFilterDialog, View view) {
        driverFilterDialog.saveAndDismiss();
    }

    /**
     * Hides loading, then empties filterItem and the driver list before looking at the state, so
     * an Error leaves both empty. On Success each driver is inserted at position 0, which reverses
     * their order, and "All" with id 0 is put in front last: drivers D1, D2, D3 become All, D3,
     * D2, D1.
     */
    private static final void onDataLoaded(DriverFilterDialog driverFilterDialog, ResultState resultState) {
        driverFilterDialog.showLoading(false);
        driverFilterDialog.filterItem = new DriverFilterItem();
        driverFilterDialog.driverAdapter.clearItems();
        if (resultState instanceof ResultState.Success) {
            DriverFilterItem driverFilterItem = (DriverFilterItem) ((ResultState.Success) resultState).getData();
            driverFilterDialog.filterItem = driverFilterItem;
            for (DriverFilterItem.Driver driver : driverFilterItem.getDriver()) {
                driverFilterDialog.driverAdapter.insertItem(0, new FilterItem(driver.getDriverName(), driver.getDriverId(), false));
            }
            driverFilterDialog.driverAdapter.insertItem(0, new FilterItem("All", 0, false));
            driverFilterDialog.updateLabels();
        } else if (resultState instanceof ResultState.Error) {
            driverFilterDialog.showError(((ResultState.Error) resultState).getMessage());
        }
    }

    // Accessors used by the inner listener classes.
    public static final DriverFilterAdapter2 getDriverAdapter(DriverFilterDialog driverFilterDialog) {
        return driverFilterDialog.driverAdapter;
    }

    @org.jetbrains.annotations.NotNull
    public static final DriverFilterBinding getBinding(DriverFilterDialog driverFilterDialog) {
        return driverFilterDialog.binding;
    }

    /**
     * Checks company, then branch; the first empty one picks a prompt for the single showMessage
     * call at the end. Driver ids are not checked, so an empty driver selection still applies.
     */
    private final void applyFilter() {
        AppUtils.Companion appUtils;
        Context context;
        String string;
        String companyId = getCompanyAdapter().getSelectedId();
        String selectedIds = this.driverAdapter.getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();
        if ("".equals(companyId)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_company);
        } else if ("".equals(branchIds)) {
            appUtils = AppUtils.Companion;
            context = getContext();
            string = getContext().getString(R.string.please_select_branch);
        } else {
            NetworkUtils networkUtils = NetworkUtils.INSTANCE;
            Context context3 = getContext();
            // Without network a short toast (Toast.LENGTH_SHORT, 0) is shown and the dialog stays
            // open.
            if (networkUtils.isNetworkAvailable(context3)) {
                OnDriverFilterApplyListener onDriverFilterApplyListener = this.listener;
                // Only with a listener is the apply flag cleared and the company and branch saved,
                // set and reported; hiding the keyboard, dismissing and refreshing below run
                // either way.
                if (onDriverFilterApplyListener != null) {
                    setApplyFlag(false);
                    saveCompany(companyId);
                    saveBranch(branchIds);
                    setCompany(companyId);
                    setBranch(branchIds);
                    this.listener.onFilterApplied(companyId, branchIds, selectedIds);
                }
                AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                refreshFilters();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
            }
            return;
        }
        appUtils.showMessage(context, string);
    }

    /**
     * Closes without applying. The close listener gets true only when close notification is
     * enabled and not suppressed, and company and branch are reset to what getSavedCompany and
     * getSavedBranch return before refreshFilters.
     */
    private final void saveAndDismiss() {
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        setCompany(getSavedCompany());
        setBranch(getSavedBranch());
        refreshFilters();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Rebuilds the three tab labels as name plus selected count, e.g. a driver count of 4 gives
     * the driver text followed by " ( 4 )"; the strings come from the activity.
     */
    private final void updateLabels() {
        this.binding.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        this.binding.rbDriver.setText(getActivity().getString(R.string.driver) + " ( " + this.driverAdapter.selectedCount() + " )");
        this.binding.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    /**
     * Also clears the search text without submitting it and drops focus, so the next showing has
     * no filter text.
     */
    @Override 
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    /**
     * Back runs the default handling, then the same restore-and-close path as the navigation
     * button.
     */
    @Override 
    public void onBackPressed() {
        super.onBackPressed();
        saveAndDismiss();
    }

    /**
     * Each switch clears the search box, hides the keyboard and makes the no-data layout invisible
     * (4). The company tab resets its filter, shows its list and scrolls directly, without
     * posting, when exactly one company is selected. The branch tab resets and shows its list. The
     * driver tab rebuilds its list from filterItem for the current branch selection.
     */
    @Override 
    public void onCheckedChanged(@org.jetbrains.annotations.NotNull RadioGroup radioGroup, int i) {
        int scrollPosition;
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noData.layoutNoData.setVisibility(4);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            if (getCompanyAdapter().getSelectedCount() != 1) {
                return;
            }
            scrollPosition = getCompanyAdapter().getSelectedPosition();
        } else {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
                getBranchAdapter().resetFilter();
                this.binding.recyclerView.setAdapter(getBranchAdapter());
                return;
            }
            // The driver list is cleared and rebuilt every time the tab opens, so it follows
            // branch changes made on the branch tab.
            this.driverAdapter.clearFilter();
            this.binding.recyclerView.setAdapter(this.driverAdapter);
            this.driverAdapter.clearItems();
            // Only drivers of the selected branches are listed.
            for (DriverFilterItem.Driver driver : this.filterItem.getDriver()) {
                // Whole-id match against the ids in the joined branch id string.
                if (Arrays.asList(getBranchAdapter().getSelectedIds().split("\\D+")).contains(String.valueOf(driver.getBranchId()))) {
                    // Example: selected branch ids "3,17" split into "3" and "17", so a driver
                    // with branch 7 is left out rather than matching inside "17".
                    this.driverAdapter.addItem(new FilterItem(driver.getDriverName(), driver.getDriverId(), false));
                }
            }
            // "All", with id 0, is added in front only when at least one driver matched.
            if (!this.driverAdapter.getItems().isEmpty() && this.driverAdapter.getItems().size() > 0) {
                this.driverAdapter.insertItem(0, new FilterItem("All", 0, false));
            }
            // Scrolls only when exactly one driver is selected, to the index firstSelectedIndex
            // returns.
            if (this.driverAdapter.selectedCount() != 1) {
                return;
            }
            scrollPosition = this.driverAdapter.firstSelectedIndex();
        }
        this.binding.recyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Uses the same tab-to-filter choice as the search query listener, with the driver adapter as
     * the default; the result updates the no-data layout.
     */
    @Override 
    public void onTextChanged(@org.jetbrains.annotations.NotNull CharSequence charSequence, int i, int i2, int i3) {
        Filter filter;
        int checkedRadioButtonId = this.binding.radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbBranch) {
            filter = getBranchAdapter().getFilter();
        } else if (checkedRadioButtonId == R.id.rbCompany) {
            filter = getCompanyAdapter().getFilter();
        } else {
            filter = this.driverAdapter.getFilter();
        }
        filter.filter(charSequence, new DriverFilterResultListener());
    }

    @Override
    public void beforeTextChanged(@org.jetbrains.annotations.NotNull CharSequence charSequence, int i, int i2, int i3) {
        // Nothing to do before the text changes.
    }

    @Override
    public void afterTextChanged(@org.jetbrains.annotations.NotNull Editable editable) {
        // Filtering is handled in onTextChanged.
    }

    @Override
    public void onCompanyChanged(boolean z) {
        super.onCompanyChanged(z);
    }
}
