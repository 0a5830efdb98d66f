/*
 * A dialog for choosing one geofence type from a radio list, plus company and branch selections,
 * and passing the choice to a listener. The constructor loads the type string array into a
 * RadioFilterAdapter and records its initially selected item as the saved type. A radio group
 * swaps the single RecyclerView between the type adapter and the company and branch adapters
 * supplied by BaseDialog, and the search box filters whichever of those two is shown. Applying
 * checks the selections and the network, saves them as the new baseline and calls the listener.
 * Reset or back restores the saved values and closes the dialog.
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

import binding.GeofenceFilterDialogBinding;

import com.eagleeye.gps.R;

import filter.RadioFilterAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import utils.AppUtils;
import utils.NetworkUtils;

public final class GeofenceFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    private final GeofenceFilterDialogBinding binding;
    private final OnFilterApplyListener listener;
    private RadioFilterAdapter adapter;
    /**
     * Type value from the last successful apply; resetFilter restores it, so unapplied radio
     * changes are dropped.
     */
    private String savedFilter;

    public GeofenceFilterDialog(FragmentActivity context, OnFilterApplyListener listener) {
        super(context);
        this.listener = listener;
        this.savedFilter = "";
        binding = GeofenceFilterDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        setupSearchView(searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.layoutToolbar.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);

        // Only the apply item does anything, and the listener returns false for every item.
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener((item) -> {
            if (item.getItemId() == R.id.menu_apply) applyFilter();
            return false;
        });

        // The navigation icon acts as cancel: it discards edits made since the last apply.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener((view) -> resetFilter());

        adapter = new RadioFilterAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        binding.recyclerView.setAdapter(adapter);

        String[] geofenceTypes = getMContext().getResources().getStringArray(R.array.geofence_type);
        adapter.setData(new ArrayList<>(ArraysKt.asList(geofenceTypes)));
        // Snapshot taken right after the data is set, so reset has a baseline even if the user
        // never applies.
        savedFilter = adapter.findSelectedItem();
        adapter.setSelectedValue(savedFilter);

        binding.searchView.setOnQueryTextListener(new GeofenceSearchListener());

        refreshData();
        // Checking rbStatus fires onCheckedChanged, which shows the type list with the search box
        // hidden.
        binding.rbStatus.setChecked(true);

        setOnDataChangedListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Keeps the "( n )" counts on the company and branch tabs in step with the base
                // dialog's data.
                updateCounts();
                return Unit.INSTANCE;
            }
        });
    }

    private void applyFilter() {
        String filterRadio = adapter.findSelectedItem();
        String company = getCompanyAdapter().getSelectedIds();
        String branch = getBranchAdapter().getSelectedIds();

        // An empty id string means nothing is selected, so the apply stops here and nothing is
        // saved.
        if (Intrinsics.areEqual(company, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }
        if (Intrinsics.areEqual(branch, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        // When offline, only the toast shows: no selection is saved and the dialog stays open.
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            // With a null listener the apply does nothing at all, not even dismiss.
            if (listener != null) {
                setSavedCompanyIds(company);
                setSavedBranchIds(branch);
                selectCompanies(company);
                selectBranches(branch);
                savedFilter = filterRadio;
                // The first argument is the index of the chosen type in the geofence_type array,
                // not its text.
                listener.onApply(adapter.findSelectedIndex(), company, getBranchAdapter().getSelectedIds());
                AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                // The isShowing guard avoids dismissing a dialog that is already closed.
                if (isShowing()) dismiss();
                refreshData();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the navigation icon and the back key; it rolls the type, company and branch
     * selections back to the last applied values.
     */
    private void resetFilter() {
        adapter.setSelectedValue(savedFilter);
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        selectCompanies(getSavedCompanyIds());
        selectBranches(getSavedBranchIds());
        refreshData();
        if (isShowing()) dismiss();
    }

    // Scrolls the list to the company when exactly one is selected
    private void scrollToSelected() {
        if (getCompanyAdapter().getSelectedCount() == 1) {
            // With several companies checked there is no single target, so the list is not
            // scrolled.
            binding.recyclerView.scrollToPosition(getCompanyAdapter().findFirstCheckedIndex());
        }
    }

    private void updateCounts() {
        // Produces labels such as "Company ( 3 )" from the selected counts.
        binding.rbCompany.setText(getMContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getMContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false changes the query without submitting it, so the search box is empty the
        // next time the dialog opens.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        // The base call closes the dialog first; resetFilter's own dismiss is then skipped by its
        // isShowing check.
        super.onBackPressed();
        resetFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any tab switch drops the old query first, then the defaults below make the search box
        // visible, which only the type tab overrides.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.layoutNoData.noDataContainer.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.searchDivider.setVisibility(View.VISIBLE);

        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbStatus:
                binding.recyclerView.setAdapter(adapter);
                // The type list has no search, so the box and its divider are removed from the
                // layout.
                binding.searchView.setVisibility(View.GONE);
                binding.searchDivider.setVisibility(View.GONE);
                break;
            case R.id.rbBranch:
                // The query was just cleared, so the adapter's filter is reset to match before the
                // adapter is reattached.
                getBranchAdapter().resetFilter();
                binding.recyclerView.setAdapter(getBranchAdapter());
                break;
            case R.id.rbCompany:
                getCompanyAdapter().resetFilter();
                binding.recyclerView.setAdapter(getCompanyAdapter());
                // Posted so the scroll runs after the new adapter is attached and laid out.
                binding.recyclerView.post(this::scrollToSelected);
                break;
        }
    }

    public interface OnFilterApplyListener {
        void onApply(int filterType, String companyId, String branchId);
    }

    private final class GeofenceSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbStatus:
                    // Typing is ignored on the type tab; its search box is hidden anyway.
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query, new GeofenceFilterResultListener());
                    break;
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new GeofenceFilterResultListener());
                    break;
            }
            return true;
        }
    }

    private final class GeofenceFilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Shows the empty-state view only when the filter returns zero rows.
            binding.layoutNoData.noDataContainer.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
