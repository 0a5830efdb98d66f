/*
 * Lets the user check companies, branches and objects on three radio tabs that share one list and
 * search box, then passes the three confirmed id strings to a SelectionListener. The adapters and
 * the saved id fields come from BaseDialog; this class points the list at the checked tab's
 * adapter, routes search text to it, and relabels the tabs with selected counts whenever the base
 * dialog reports changed data. Apply validates each tab, the object limit, the listener and the
 * network before saving ids and dismissing, while the navigation button and back key restore the
 * saved ids instead.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import com.eagleeye.gps.R;

import kotlin.Unit;

import selection.ChangeNotifier;

import ui.binding.SelectionBinding;

import utils.AppUtils;
import utils.NetworkUtils;

public final class SelectionDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, ChangeNotifier.ChangeNotifierListener {
    private final SelectionListener listener;
    /**
     * Upper bound on checked objects, enforced only at apply; zero or less turns the check off.
     */
    private final int maxSelection;
    private final SelectionBinding binding;
    /**
     * Passed to the object adapter only; the company and branch adapters keep their own mode.
     */
    private boolean multiSelect;
    private final int initialPosition;

    public interface SelectionListener {
        void onSelected(String selectedCompanyIds,
                        String selectedBranchesIds,
                        String selectedObjectIds);
    }

    public SelectionDialog(FragmentActivity context, SelectionListener listener,
                           int initialSelection,
                           boolean multiSelect,
                           int maxSelection) {
        super(context, false, initialSelection);
        this.listener = listener;
        this.initialPosition = initialSelection;
        this.multiSelect = multiSelect;
        this.maxSelection =maxSelection;
        
        binding = SelectionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        
        setSearchView(binding.searchView);
        // The radio listener is set before setInitialSelection checks the company radio, so that
        // check can reach onCheckedChanged and attach the company adapter.
        setRadioGroupListener();
        setupRecyclerView();
        setupSearchView();
        setAdapters();
        refreshData();
        setInitialSelection();
        setToolbar();
        
        // Refresh the tab labels whenever the data changes
        setOnDataChangedListener(() -> {
            updateLabels();
            // Returning Unit.INSTANCE satisfies the Kotlin function type that the data-changed
            // callback uses.
            return Unit.INSTANCE;
        });
    }
    
    private void setRadioGroupListener() {
        binding.radioGroup.setOnCheckedChangeListener(this);
    }
    
    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(layoutManager);
    }
    
    private void setupSearchView() {
        QueryListener queryListener = new QueryListener();
        binding.searchView.setOnQueryTextListener(queryListener);
    }
    
    private void setAdapters() {
        // Object check changes reach onObjectCountChanged, so the object tab label updates on each
        // tap.
        getObjectAdapter().setChangeNotifierListener(this);
        getObjectAdapter().setMultiSelect(multiSelect);
    }
    
    private void setInitialSelection() {
        binding.companyRadio.setChecked(true);
    }
    
    private void setToolbar() {
        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_apply) {
                confirmSelection();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> resetSelection());
    }

    private void confirmSelection() {
        // Reads all three id strings up front; validation then goes company, branch, object, and
        // stops at the first empty one with a prompt.
        String companyIds = getCompanyAdapter().getSelectedIds();
        String vehicleIds = getObjectAdapter().getSelectedIds();
        String branchesIds = getBranchAdapter().getSelectedIds();

        if ("".equals(companyIds)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }

        if ("".equals(branchesIds)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        // The object check runs only while the object tab is visible, so after hideObjectLabel
        // apply needs just companies and branches.
        if(binding.objectRadio.getVisibility()==View.VISIBLE)
        {
            // In single mode the object adapter reports "0" while nothing is picked.
            if ("".equals(vehicleIds) || "0".equals(vehicleIds)) {
                AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
                return;
            }

        }
        // Example: with maxSelection 20 and 21 objects checked, the warning is formatted with 20
        // and nothing is saved.
        if (maxSelection>0) {
            if (getObjectAdapter().getSelectedCount()>maxSelection) {
                String formatString = getContext().getString(R.string.max_object_selection_warning_message);
                String string = formatString;

                String result = String.format(string, maxSelection);
                String message=result;
                showWarning(message);
                return;
            }
        }

        // With no listener, apply stops here after validation: nothing is saved and the dialog
        // stays open.
        if (listener == null) {
            return;
        }

        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            // The saved ids are the confirmed state that resetSelection restores; the select calls
            // push the same ids back into the adapters.
            setDirty(false);

            // Update internal selection state
            setSavedCompanyIds(companyIds);
            setSavedBranchIds(branchesIds);
            setSavedVehicleIds(vehicleIds);

            selectCompanies(companyIds);
            selectBranches(branchesIds);
            selectVehicles(vehicleIds);

            listener.onSelected(companyIds, branchesIds, vehicleIds);
            AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            refreshData();

        } else {
            // When offline only a toast shows; no ids are saved and the dialog stays open.
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }
    
    private void resetSelection() {
        // The close listener gets true only when close notification is enabled and AppUtils
        // reports no suppression.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        // Puts the last saved ids back into all three adapters, discarding checks made since the
        // last apply.
        selectCompanies(getSavedCompanyIds());
        selectVehicles(getSavedVehicleIds());
        selectBranches(getSavedBranchIds());

        refreshData();
        if (isShowing()) {
            dismiss();
        }
    }
    
    /**
     * Each label is its tab string plus the adapter's selected count, e.g. two checked branches
     * give the branch string followed by " ( 2 )".
     */
    private void updateLabels() {
        binding.companyRadio.setText(getMContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.objectRadio.setText(getMContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
        binding.branchRadio.setText(getMContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Not needed
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Not needed
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Routes typed text to the checked tab's adapter as QueryListener does; the default case
        // covers the object tab and any other id.
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getCompanyAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
                break;
            case R.id.rbBranch:
                getBranchAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
                break;
            default:
                getObjectAdapter().getFilter().filter(charSequence, new FilterCompleteListener());
                break;
        }
    }

    @Override
    public void onObjectCountChanged() {
        // Updates only the object label, leaving company and branch counts to updateLabels.
        binding.objectRadio.setText(getMContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        // The empty view is hidden on each tab switch until a filter reports a count of 0.
        binding.emptyLayout.emptyView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Company and object lists scroll to the checked row only when exactly one is checked;
            // the branch list never scrolls here.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getCompanyAdapter().findFirstCheckedIndex());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else {
            getObjectAdapter().resetFilter();
            binding.recyclerView.setAdapter(getObjectAdapter());
            if (getObjectAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getObjectAdapter().findFirstCheckedIndex());
            }
        }
    }

    @Override
    public void dismiss() {
        // Clears the search state after closing so a reopened dialog starts with an empty query.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }
    
    /**
     * Update the selected IDs from outside the dialog
     */
    public void setSelectedIds(String companyIds, String branchIds, String objectIds) {
        // Saves the ids first so a later close restores them, then checks the matching rows in
        // each adapter.
        setSavedCompanyIds(companyIds);
        setSavedBranchIds(branchIds);
        setSavedVehicleIds(objectIds);

        selectCompanies(getSavedCompanyIds());
        selectBranches(getSavedBranchIds());
        selectVehicles(getSavedVehicleIds());
        // refreshData is posted to the list's message queue, so it runs after this call returns
        // rather than inside it.
        binding.recyclerView.post(() -> refreshView());
    }

    public void hideObjectLabel() {
        // Hiding the object tab also removes the vehicle requirement from confirmSelection.
        binding.objectRadio.setVisibility(View.GONE);
    }

    private void refreshView() {
        refreshData();
    }

    @Override
    public void onBackPressed() {
        // resetSelection then restores the saved ids; its dismiss call is guarded by isShowing.
        super.onBackPressed();
        resetSelection();
    }
    
    // Shows the empty view when filtering leaves no items
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // A count of 0 shows the empty view; any other count hides it with GONE.
            binding.emptyLayout.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
    
    // Filters the list of the checked tab as the query changes
    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning true marks the submit as handled; filtering already ran on each text
            // change.
            AppUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
        
        @Override
        public boolean onQueryTextChange(String query) {
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
                default:
                    getObjectAdapter().getFilter().filter(query, new FilterCompleteListener());
                    break;
            }
            return true;
        }
    }
}
