package app.filter;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;

import kotlin.Unit;

import selection.ChangeNotifier;

import ui.binding.FilterDialogBinding;

import util.AppUtils;

/**
 * Dialog for picking a company, branch and vehicle through three tabs sharing one list; the picked
 * values reach the caller only through OnFilterSelectedListener when Apply succeeds.
 */
public final class FilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    private final OnFilterSelectedListener listener;
    private final FilterDialogBinding binding;
    /**
     * Never assigned in this class, so the selection-state update in cancelSelection runs only if
     * something else sets it.
     */
    private boolean pendingChange;


    public interface OnFilterSelectedListener {
        void onFilterSelected(String company, String branch, String vehicle);
    }

    public FilterDialog(FragmentActivity context, OnFilterSelectedListener onFilterSelectedListener) {
        // Default-argument constructor of the base dialog (mask 6, no marker).
        super(context, false, 0, 6, null);
        this.listener = onFilterSelectedListener;
        FilterDialogBinding filterDialogBinding = FilterDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = filterDialogBinding;
        setContentView(filterDialogBinding.getRoot());
        SearchView searchView = this.binding.searchView;
        setupSearchView(searchView);
        this.binding.toolbarLayout.toolbar.setTitle(getHostContext().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.x(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(this, view));
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Registered before the first count refresh so vehicle selection changes reach
        // onSelectionChanged from the start.
        vehicleAdapter().setChangeListener(this);
        refreshCounts();
        // Checking the company tab fires onCheckedChanged, which loads the company list and sets
        // it as the list's adapter.
        this.binding.rbCompany.setChecked(true);
        // Keeps the vehicle tab label in sync with the vehicle count.
        setCountListener(() -> {
            getBinding().rbVehicle.setText(getHostContext().getString(R.string.object) + " ( " + vehicleAdapter().getCount() + " )");
            return Unit.INSTANCE;
        });
    }

    private static final boolean onToolbarMenuItemClick(FilterDialog filterDialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            filterDialog.applySelection();
            // Returns false either way, so the click is not reported as consumed.
            return false;
        }
        return false;
    }

    private static final void onToolbarNavigationClick(FilterDialog filterDialog, View view) {
        filterDialog.cancelSelection();
    }

    /**
     * Requires company id, branch name and vehicle name all non-empty, checked in that order; only
     * the first empty one is reported. With a null listener nothing is stored and the dialog stays
     * open.
     */
    private final void applySelection() {
        String id2 = companyAdapter().getSelectedId();
        String selectedName = branchAdapter().getSelectedName();
        String selectedName2 = vehicleAdapter().getSelectedName();
        if (!"".equals(id2)) {
            if (!"".equals(selectedName)) {
                if (!"".equals(selectedName2)) {
                    OnFilterSelectedListener onFilterSelectedListener = this.listener;
                    if (onFilterSelectedListener != null) {
                        // Committed and saved values are written before the listener runs, so the
                        // callback already sees the new selection as saved.
                        setEditing(false);
                        setCommittedCompany(id2);
                        setCommittedBranch(selectedName);
                        setCommittedVehicle(selectedName2);
                        setSavedCompany(id2);
                        setSavedBranch(selectedName);
                        setSavedVehicle(selectedName2);
                        onFilterSelectedListener.onFilterSelected(id2, selectedName, selectedName2);
                        refreshCounts();
                        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                        if (isShowing()) {
                            dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                showMessage(getContext().getString(R.string.please_select_vehicle));
                return;
            }
            showMessage(getContext().getString(R.string.please_select_branch));
            return;
        }
        showMessage(getContext().getString(R.string.please_select_company));
    }

    /**
     * Discards edits: the saved getters are written back to their own setters, presumably so the
     * adapters return to the last applied selection.
     */
    private final void cancelSelection() {
        if (this.pendingChange) {
            getSelectionState().update(isSelectionEnabled() && !AppUtils.Companion.isRestricted());
        }
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Each saved value is reapplied before refreshCounts so the tab counts match the restored
        // selection.
        setSavedCompany(getSavedCompany());
        setSavedVehicle(getSavedVehicle());
        setSavedBranch(getSavedBranch());
        refreshCounts();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onSelectionChanged() {
        // A vehicle pick is saved at once, without Apply; cancel writes the saved value back to
        // itself and does not undo it.
        setSavedVehicle(vehicleAdapter().getSelectedName());
        TextView textView = this.binding.rbVehicle;
        String string = getHostContext().getString(R.string.object);
        textView.setText(string + " ( " + vehicleAdapter().getCount() + " )");
    }

    @Override
    public void dismiss() {
        // The query is cleared after dismissal so the next opening starts with an unfiltered list.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final FilterDialogBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back is handled like the navigation button, so leaving by back discards uncommitted
        // edits.
        cancelSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Clearing the query on a tab switch keeps one tab's text from filtering another tab's
        // list.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Visibility 4 is INVISIBLE: the no-data view is hidden but still takes up its space.
        this.binding.noDataLayout.noDataView.setVisibility(4);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            companyAdapter().loadItems();
            this.binding.recyclerView.setAdapter(companyAdapter());
            // Only a list of exactly one item is scrolled to its first item; lists of any other
            // length stay where they are.
            if (companyAdapter().getCount() != 1) {
                return;
            }
            this.binding.recyclerView.t1(companyAdapter().getFirstItemIndex());
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            branchAdapter().loadItems();
            this.binding.recyclerView.setAdapter(branchAdapter());
            if (branchAdapter().getCount() != 1) {
                return;
            }
            this.binding.recyclerView.t1(branchAdapter().getFirstItemIndex());
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() != R.id.rbVehicle) {
            return;
        }
        vehicleAdapter().loadItems();
        this.binding.recyclerView.setAdapter(vehicleAdapter());
        if (vehicleAdapter().getCount() != 1) {
            return;
        }
        this.binding.recyclerView.t1(vehicleAdapter().getFirstItemIndex());
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Filter filter;
            // The filter is picked by the checked tab; with no known tab checked the query is
            // dropped but still reported as handled.
            int checkedRadioButtonId = FilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId != R.id.rbBranch) {
                if (checkedRadioButtonId != R.id.rbCompany) {
                    if (checkedRadioButtonId != R.id.rbVehicle) {
                        return true;
                    }
                    filter = FilterDialog.this.vehicleAdapter().getFilter();
                } else {
                    filter = FilterDialog.this.companyAdapter().getFilter();
                }
            } else {
                filter = FilterDialog.this.branchAdapter().getFilter();
            }
            // Filtering runs asynchronously; the no-data view is updated when the result count
            // comes back.
            filter.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(FilterDialog.this.getContext(), FilterDialog.this.getBinding().searchView);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // 0 is VISIBLE and 8 is GONE: the no-data view shows only when the filter matches
            // nothing.
            FilterDialog.this.getBinding().noDataLayout.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }
}
