/*
 * Modal filter screen for expense data, where the user picks company, branch and vehicle through
 * adapters supplied by BaseDialog, and picks category, expense type and sub-type through adapters
 * owned here, all shown one at a time in a single RecyclerView chosen by a radio group. The
 * category step is a cascade: picking "Variable" or "Fix" copies the matching loaded
 * ExpenseCategoryTypeItem's sub-types into the expense-type list, and picking an expense type
 * fills the sub-type list from that item. Category data arrives asynchronously from
 * ExpenseViewModel the first time the category tab is opened. Apply validates every selection,
 * stores company, branch and vehicle as the applied values and passes all six ids to the listener.
 * Back or navigation restores the last applied company, branch and vehicle and closes.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;

import common.ChangeNotifier;

import base.BaseDialog;

import model.FilterItem;

import utils.AppUtils;
import utils.NetworkUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import filter.DefaultItemAdapter;
import filter.DefaultItemFilterAdapter;
import filter.FilterAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import viewmodel.ExpenseViewModel;

import databinding.ExpenseFilterBinding;

import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ExpenseCategoryTypeItem;

import result.ResultState;

// Dialog-level filter UI for expense data.
public final class ExpenseFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, ChangeNotifier.ChangeNotifierListener, FilterAdapter.ChildCheckListener, DefaultItemAdapter.OnChildCheckChangeListener {
    /**
     * Receives the six chosen ids on apply; when null, apply still validates and closes but
     * records nothing.
     */
    private final FilterApplyListener callback;

    private final ExpenseFilterBinding binding;
    /**
     * Scoped to the host activity through ViewModelProvider, so category results live in the
     * activity-scoped model and outlast this dialog.
     */
    private ExpenseViewModel viewModel;
    /**
     * Lists the two fixed entries "Variable" and "Fix" from typeItems, not the categories loaded
     * from the view model.
     */
    private final FilterAdapter categoryAdapter;
    private final DefaultItemAdapter expenseTypeAdapter;
    private final DefaultItemFilterAdapter subTypeAdapter;
    /**
     * The loaded category entries whose sub-types currently fill the expense-type list;
     * onChildChecked leaves at most one entry here.
     */
    private final ArrayList<ExpenseCategoryTypeItem> selectedItems;
    private ArrayList<FilterItem> typeItems = new ArrayList<>();
    /**
     * Replaced by each successful category load; it stays empty until then, and onChildChecked
     * reads it by index.
     */
    private ArrayList<ExpenseCategoryTypeItem> categoryItems = new ArrayList<>();
    /**
     * Keeps onCheckedChanged from adding a second observer to the same LiveData each time the
     * category tab is chosen again.
     */
    private boolean categoryObserverAdded;


    public interface FilterApplyListener {
        void onFilterApplied(String companyId, String branchId, String vehicleId, String expenseCategory, String expenseType, String subType);
    }

    /**
     * Listeners must be attached before rbCompany is checked below, so that the check runs
     * onCheckedChanged and puts the company adapter into the list.
     */
    public ExpenseFilterDialog(FragmentActivity context, FilterApplyListener callback) {
        super(context);
        this.callback = callback;
        this.categoryAdapter = new FilterAdapter(getHostActivity());
        this.expenseTypeAdapter = new DefaultItemAdapter(getHostActivity());
        this.subTypeAdapter = new DefaultItemFilterAdapter(getHostActivity());
        this.viewModel = new ViewModelProvider(context).get(ExpenseViewModel.class);
        ExpenseFilterBinding inflate = ExpenseFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = this.binding.searchView;
        setSearchView(searchView);
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.searchView.setOnQueryTextListener(new QueryTextListener());
        // Company and branch allow a single pick; vehicle changes report back through
        // refreshObjectLabel.
        getCompanyAdapter().setSingleChoice(true);
        getBranchAdapter().setSingleChoice(true);
        getVehicleAdapter().setChangeListener(this);
        this.categoryAdapter.setChildCheckListener(this);
        this.expenseTypeAdapter.setChildCheckListener(this);
        this.categoryAdapter.setItemMapper(FilterItem::getName);
        this.expenseTypeAdapter.setItemMapper(DefaultItem::getName);
        this.subTypeAdapter.setItemMapper(DefaultItem::getName);

        // The ids 4470 and 4471 here must match the ids tested in
        // onChildChecked; changing one without the other makes a category pick
        // fall through to the reset branch.
        this.typeItems.add(new FilterItem("Variable", 4470));
        this.typeItems.add(new FilterItem("Fix", 4471));
        this.categoryAdapter.setItems(this.typeItems);
        // Expense type and sub-type start with only their "all" entry until a category is picked.
        this.expenseTypeAdapter.resetWithAll();
        this.subTypeAdapter.addAllItem();

        this.binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener((MenuItem item) -> handleMenuItem(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener((View v) -> onNavigationClick(this, v));
        notifySelectionChanged();
        // Checking rbCompany after the radio listener is set makes the company list the first one
        // shown.
        this.binding.rbCompany.setChecked(true);
        // The base dialog runs this action when a selection changes, which rewrites the count
        // shown on each tab label.
        setOnSelectionChangedListener(new RefreshSelectionAction());
        this.selectedItems = new ArrayList<>();
    }

    /**
     * Checks run in a fixed order, so only the first missing selection is reported, and the dialog
     * stays open on any failed check or when offline. An empty sub-type is sent as "0" rather than
     * blocking apply.
     */
    private final void applyFilter() {
        String companyId = getCompanyAdapter().getSelectedIds();
        String vehicleId = getVehicleAdapter().getSelectedIds();
        String branchId = getBranchAdapter().getSelectedIds();
        String expenseCategoryId = categoryAdapter.getSelectedIds();
        String expenseTypeId = expenseTypeAdapter.getSelectedIds();
        String subTypeId = subTypeAdapter.getSelectedIds();

        if (Intrinsics.areEqual(companyId, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }
        if (Intrinsics.areEqual(branchId, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }
        if (Intrinsics.areEqual(expenseCategoryId, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_expense_category));
            return;
        }
        // Visibility 0 is View.VISIBLE, so a vehicle is required only when the vehicle tab is
        // shown.
        if (binding.rbVehicle.getVisibility() == 0) {
            if (Intrinsics.areEqual(vehicleId, "")) {
                AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
                return;
            }
        }
        if (Intrinsics.areEqual(expenseTypeId, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_expense_type));
            return;
        }
        if (Intrinsics.areEqual(subTypeId, "")) {
            subTypeId = "0";
        }
        if (!NetworkUtils.INSTANCE.isOnline(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback != null) {
            // The applied company, branch and vehicle are stored before the callback fires, so
            // confirmAndClose can later restore exactly these values.
            setDefaultFilter(false);
            setAppliedCompanyId(companyId);
            setAppliedBranchId(branchId);
            setAppliedVehicleId(vehicleId);
            selectCompanies(companyId);
            selectBranches(branchId);
            selectVehicles(vehicleId);
            callback.onFilterApplied(companyId, branchId, vehicleId, expenseCategoryId, expenseTypeId, subTypeId);
        }
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
        notifySelectionChanged();
    }

    /**
     * Discards unapplied picks: each base selection is reset to the last applied ids before the
     * labels are refreshed and the dialog closes. The close listener is told whether to notify,
     * which requires both the dialog's own flag and no global suppression.
     */
    private final void confirmAndClose() {
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        selectCompanies(getAppliedCompanyId());
        selectVehicles(getAppliedVehicleId());
        selectBranches(getAppliedBranchId());
        notifySelectionChanged();
        if (isShowing()) {
            dismiss();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each tab switch clears the query, so a filter typed for one list never carries into the
        // next. Visibility 4 (INVISIBLE) hides the no-data text until the new list is filtered.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.emptyState.tvNoData.setVisibility(4);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            // With exactly one checked entry, the list scrolls to it so a single-choice pick is
            // visible on opening.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(getCompanyAdapter().getFirstCheckedIndex());
                return;
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getBranchAdapter());
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            getVehicleAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getVehicleAdapter());
            if (getVehicleAdapter().getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(getVehicleAdapter().getFirstCheckedIndex());
                return;
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseCategory) {
            this.categoryAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.categoryAdapter);
            if (this.categoryAdapter.getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(this.categoryAdapter.getFirstCheckedIndex());
            }
            // The categories of the applied company; 0 (every company) before the first apply.
            this.viewModel.fetchCategories(firstId(getAppliedCompanyId()));
            showProgress(true);
            // One observer is added the first time this tab is chosen, and it runs
            // onExpenseCategoriesLoaded on later results.
            if (!this.categoryObserverAdded) {
                this.categoryObserverAdded = true;
                this.viewModel.getCategoryResult().observe(getHostActivity(), result -> onExpenseCategoriesLoaded(this, result));
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseType) {
            this.expenseTypeAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.expenseTypeAdapter);
            if (this.categoryAdapter.getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(this.expenseTypeAdapter.getFirstCheckedIndex());
            }
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbSubType) {
            this.subTypeAdapter.resetFilter();
            this.binding.recyclerView.setAdapter(this.subTypeAdapter);
            if (this.categoryAdapter.getSelectedCount() == 1) {
                this.binding.recyclerView.scrollToPosition(this.subTypeAdapter.getFirstCheckedIndex());
            }
        }
    }

    /**
     * Adapts the selection-changed callback to the Kotlin Function0 shape that
     * setOnSelectionChangedListener takes, returning Unit after relabelling.
     */
    private final class RefreshSelectionAction extends Lambda implements Function0 {
        RefreshSelectionAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            refresh();
            return Unit.INSTANCE;
        }

        public final void refresh() {
            ExpenseFilterDialog.refreshSelectionLabels(ExpenseFilterDialog.this);
        }
    }

    /**
     * Static bridge that lets the inner action call the private updateSelectionLabels.
     */
    public static final void refreshSelectionLabels(ExpenseFilterDialog dialog) {
        dialog.updateSelectionLabels();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Routes typed text only to the company, branch or vehicle filter; any tab other than company
     * or branch falls through to vehicles.
     */
    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        if (this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().getFilter().filter(query, new FilterResultListener());
        } else if (this.binding.radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().getFilter().filter(query, new FilterResultListener());
        } else {
            getVehicleAdapter().getFilter().filter(query, new FilterResultListener());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Called by the vehicle adapter through ChangeNotifier, so only the vehicle label is updated,
     * for example "Object ( 3 )".
     */
    @Override
    public void refreshObjectLabel() {
        this.binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // The query is cleared after closing, so reopening shows the full, unfiltered list.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    @Override
    public void onBackPressed() {
        // Back closes through the same restore path as the navigation icon, so unapplied picks are
        // discarded.
        super.onBackPressed();
        confirmAndClose();
    }

    private static final boolean handleMenuItem(ExpenseFilterDialog dialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returns false even after apply, so the click is not reported as consumed.
        return false;
    }

    private static final void onNavigationClick(ExpenseFilterDialog dialog, View view) {
        dialog.confirmAndClose();
    }

    public final ExpenseFilterBinding getBinding() {
        return this.binding;
    }

    private final void updateSelectionLabels() {
        // Each label is the localized name plus the adapter's selected count, for example "Company
        // ( 2 )".
        this.binding.rbCompany.setText(getHostActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        this.binding.rbVehicle.setText(getHostActivity().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        this.binding.rbBranch.setText(getHostActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    private final class QueryTextListener implements SearchView.OnQueryTextListener {
        public QueryTextListener() {
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(ExpenseFilterDialog.this.getHostActivity(), ExpenseFilterDialog.this.getBinding().searchView);
            return true;
        }

        /**
         * Sends every change to the filter of the list on screen; vehicle is the fallback for any
         * unmatched tab. Returning true marks the change as handled.
         */
        @Override
        public boolean onQueryTextChange(String query) {
            if (ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
                ExpenseFilterDialog.this.getCompanyAdapter().getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            } else if (ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
                ExpenseFilterDialog.this.getBranchAdapter().getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            } else if (ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseCategory) {
                ExpenseFilterDialog.this.categoryAdapter.getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            } else if (ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbExpenseType) {
                ExpenseFilterDialog.this.expenseTypeAdapter.getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            } else if (ExpenseFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbSubType) {
                ExpenseFilterDialog.this.subTypeAdapter.getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            } else {
                ExpenseFilterDialog.this.getVehicleAdapter().getFilter().filter(query, new ExpenseFilterDialog.FilterResultListener());
                return true;
            }
        }
    }

    private final class FilterResultListener implements Filter.FilterListener {
        public FilterResultListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // 0 is View.VISIBLE and 8 is View.GONE, so the no-data text appears only when the
            // filter leaves nothing.
            ExpenseFilterDialog.this.getBinding().emptyState.tvNoData.setVisibility(count == 0 ? 0 : 8);
        }
    }

    /**
     * Rebuilds the expense-type list for the chosen category. 4470 takes categoryItems index 0 and
     * 4471 index 1, so the loaded list must hold at least two entries in that order; before
     * categories load, no type is added. Any other id resets type and sub-type
     * to "all".
     */
    @Override
    public void onChildChecked(boolean isChecked, int id, int position) {
        // The type list and its selection are emptied first, so sub-types from a previous category
        // never mix with the new ones.
        this.expenseTypeAdapter.clearSelection();
        this.expenseTypeAdapter.clearItems();
        Log.e("TAG", "onChildCheckExpenseCategoryChange: " + id);
        // For example, with three categories loaded, checking id 4471 keeps only categoryItems
        // index 1, and the loop below adds that entry's sub-types as the expense types.
        if (id != 4470) {
            if (id != 4471) {
                this.selectedItems.clear();
                this.expenseTypeAdapter.resetWithAll();
                // Sub-types are reset only on this branch; for 4470 or 4471 the sub-type list
                // keeps its items until an expense type is picked.
                this.subTypeAdapter.addAllItem();
                this.expenseTypeAdapter.clearSelection();
            } else {
                this.selectedItems.clear();
                if (this.categoryItems.size() > 1) {
                    this.selectedItems.add(this.categoryItems.get(1));
                }
            }
        } else {
            this.selectedItems.clear();
            if (!this.categoryItems.isEmpty()) {
                this.selectedItems.add(this.categoryItems.get(0));
            }
        }
        // Each selected category's getSubType list is appended, so the type adapter ends up
        // holding the union of those lists.
        Iterator<ExpenseCategoryTypeItem> it = this.selectedItems.iterator();

        while (it.hasNext()) {
            this.expenseTypeAdapter.addItems(it.next().getSubType());
        }
    }

    /**
     * Runs for every result the observer receives. Success replaces categoryItems wholesale
     * through an unchecked cast, Error only logs and keeps the previous list, and any other state
     * only hides progress.
     */
    private static final void onExpenseCategoriesLoaded(ExpenseFilterDialog dialog, ResultState resultState) {
        dialog.showProgress(false);
        if (resultState instanceof ResultState.Success) {
            dialog.categoryItems = (ArrayList) ((ResultState.Success) resultState).getData();
        } else if (resultState instanceof ResultState.Error) {
            Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((ResultState.Error) resultState).getException().getMessage());
        }
    }

    /**
     * The id is used as an index into the expense-type adapter's items, not as an item id;
     * parentId is only logged. A null sub-type list leaves the sub-type adapter empty after
     * clearItems.
     */
    @Override
    public void onChildCheckChanged(boolean isChecked, int id, int parentId) {
        Log.e("TAG", "onExpenseTypeChange: id1-->" + parentId);
        this.subTypeAdapter.clearItems();
        ArrayList<DefaultItem> subType = this.expenseTypeAdapter.getItems().get(id).getSubType();
        if (subType != null) {
            this.subTypeAdapter.setItems(subType);
            Log.e("TAG", "onExpenseTypeChange: id2-->" + this.expenseTypeAdapter.getItems().get(id).getId());
        }
    }

    /** The first id of comma-joined ids, or 0 (all) when there is none: "3,7" gives 3. */
    private static int firstId(String ids) {
        String first = ids.split(",")[0];
        // An empty input yields an empty first part and so 0. A first part that is not a plain
        // integer, such as " 3", makes parseInt throw NumberFormatException.
        return first.isEmpty() ? 0 : Integer.parseInt(first);
    }
}
