/*
 * Lets the user pick company, branch and vehicle ids from three lists that share one RecyclerView,
 * and passes the applied choice to a callback; a radio group picks which list is shown. Switching
 * tabs clears the search and swaps the adapter. Typed text goes to the Filter of the adapter for
 * the checked tab, and the no-data view appears when nothing matches. The apply menu item checks
 * the three selections, stores them as both current and saved ids, notifies the listener and
 * dismisses. Navigation and back restore the saved ids before dismissing.
 */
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

import utils.AppUtils;

public final class FilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    private final OnFilterSelectedListener listener;
    private final FilterDialogBinding binding;
    /**
     * Only read in cancelSelection, where true makes the dialog report to the close listener
     * before the saved selection is restored.
     */
    private boolean pendingChange;


    /**
     * Gets the selected id strings of the company, branch and object adapters, in that order, and
     * only after all three are non-empty.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(String company, String branch, String vehicle);
    }

    public FilterDialog(FragmentActivity context, OnFilterSelectedListener onFilterSelectedListener) {
        super(context);
        this.listener = onFilterSelectedListener;
        // The binding is inflated once and kept for the dialog's lifetime, so every handler below
        // works on the same views.
        FilterDialogBinding filterDialogBinding = FilterDialogBinding.inflate(LayoutInflater.from(context));
        this.binding = filterDialogBinding;
        setContentView(filterDialogBinding.getRoot());
        SearchView searchView = this.binding.searchView;
        setupSearchView(searchView);
        this.binding.toolbarLayout.toolbar.setTitle(getContext().getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(this, view));
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Object adapter changes are reported to onObjectCountChanged, which updates the vehicle
        // tab label.
        getObjectAdapter().setListener(this);
        refreshData();
        // If the company button was not already checked, this fires onCheckedChanged, which
        // attaches the company adapter as the first list shown.
        this.binding.rbCompany.setChecked(true);
        // Keeps the vehicle tab label in sync with the vehicle count.
        setOnDataChangedListener(() -> {
            // With three vehicles selected the label is the object string followed by " ( 3 )".
            getBinding().rbVehicle.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
            return Unit.INSTANCE;
        });
    }

    /**
     * Returns false for every item, including apply, so the click is never reported as consumed.
     */
    private static final boolean onToolbarMenuItemClick(FilterDialog filterDialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            filterDialog.applySelection();
            return false;
        }
        return false;
    }

    private static final void onToolbarNavigationClick(FilterDialog filterDialog, View view) {
        filterDialog.cancelSelection();
    }

    /**
     * Requires company, branch and vehicle ids all non-empty, checked in that order; only the
     * first empty one is reported. With a null listener nothing is stored and the dialog stays
     * open.
     */
    private final void applySelection() {
        // An empty string from getSelectedIds means nothing is selected in that list.
        String id2 = getCompanyAdapter().getSelectedIds();
        String selectedName = getBranchAdapter().getSelectedIds();
        String selectedName2 = getObjectAdapter().getSelectedIds();
        if (!"".equals(id2)) {
            if (!"".equals(selectedName)) {
                if (!"".equals(selectedName2)) {
                    OnFilterSelectedListener onFilterSelectedListener = this.listener;
                    if (onFilterSelectedListener != null) {
                        // Current and saved ids are all set before the callback and refreshData
                        // run, so both see the applied selection.
                        setDirty(false);
                        selectCompanies(id2);
                        selectBranches(selectedName);
                        selectVehicles(selectedName2);
                        setSavedCompanyIds(id2);
                        setSavedBranchIds(selectedName);
                        setSavedVehicleIds(selectedName2);
                        onFilterSelectedListener.onFilterSelected(id2, selectedName, selectedName2);
                        refreshData();
                        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                        // dismiss runs only when the dialog is shown; the overridden dismiss also
                        // clears the search query.
                        if (isShowing()) {
                            dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Only the first empty selection is warned about, and the dialog stays open for
                // correction.
                showWarning(getContext().getString(R.string.please_select_vehicle));
                return;
            }
            showWarning(getContext().getString(R.string.please_select_branch));
            return;
        }
        showWarning(getContext().getString(R.string.please_select_company));
    }

    /**
     * Discards edits: the lists check the saved ids again, so they return to the last applied
     * selection.
     */
    private final void cancelSelection() {
        if (this.pendingChange) {
            // The close listener gets true only when close notification is enabled and closing is
            // not suppressed in AppUtils.
            getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        }
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Each saved value is reapplied before refreshData so the tab counts match the restored
        // selection.
        selectCompanies(getSavedCompanyIds());
        selectVehicles(getSavedVehicleIds());
        selectBranches(getSavedBranchIds());
        refreshData();
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onObjectCountChanged() {
        TextView textView = this.binding.rbVehicle;
        String string = getContext().getString(R.string.object);
        textView.setText(string + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // The query is cleared with submit false. SearchView still calls onQueryTextChange with
        // the empty text, so the checked tab's filter runs again without a query.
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
        // super.onBackPressed may already close the dialog; the isShowing check in cancelSelection
        // then skips a second dismiss.
        super.onBackPressed();
        cancelSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Clearing the query runs the filter once more before the adapter is swapped; the no-data
        // view is then hidden with INVISIBLE (4).
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.noDataView.setVisibility(4);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            // resetFilter runs before the adapter is attached, so the tab opens unfiltered. The
            // list scrolls only when exactly one item is checked; for example, a single checked
            // company at index 12 scrolls to 12. With zero or several checked items the position
            // is left alone.
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            if (getCompanyAdapter().getSelectedCount() != 1) {
                return;
            }
            this.binding.recyclerView.scrollToPosition(getCompanyAdapter().findFirstCheckedIndex());
            return;
        }
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getBranchAdapter());
            if (getBranchAdapter().getSelectedCount() != 1) {
                return;
            }
            this.binding.recyclerView.scrollToPosition(getBranchAdapter().findFirstCheckedIndex());
            return;
        }
        // An unknown checked id leaves the current adapter attached.
        if (radioGroup.getCheckedRadioButtonId() != R.id.rbVehicle) {
            return;
        }
        getObjectAdapter().resetFilter();
        this.binding.recyclerView.setAdapter(getObjectAdapter());
        if (getObjectAdapter().getSelectedCount() != 1) {
            return;
        }
        this.binding.recyclerView.scrollToPosition(getObjectAdapter().findFirstCheckedIndex());
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Filter filter;
            int checkedRadioButtonId = FilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId();
            // Text is routed to the checked tab's adapter filter. If no known tab is checked, it
            // returns true without filtering.
            if (checkedRadioButtonId != R.id.rbBranch) {
                if (checkedRadioButtonId != R.id.rbCompany) {
                    if (checkedRadioButtonId != R.id.rbVehicle) {
                        return true;
                    }
                    filter = FilterDialog.this.getObjectAdapter().getFilter();
                } else {
                    filter = FilterDialog.this.getCompanyAdapter().getFilter();
                }
            } else {
                filter = FilterDialog.this.getBranchAdapter().getFilter();
            }
            // Android's Filter filters off the UI thread and then calls the listener with the
            // result count.
            filter.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit only hides the keyboard, because filtering already runs on each text change.
            AppUtils.Companion.hideKeyboard(FilterDialog.this.getContext(), FilterDialog.this.getBinding().searchView);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int count) {
            // A count of 0 shows the no-data view (VISIBLE, 0); any other count removes it from
            // layout (GONE, 8).
            FilterDialog.this.getBinding().noDataLayout.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }
}
