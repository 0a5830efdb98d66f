/*
 * Shows a filter dialog whose three radio tabs (company, branch, lock status) swap the adapter of
 * one RecyclerView, with a search box that filters whichever adapter is showing. The toolbar apply
 * item checks that company and branch ids are present and that the network is up. It then stores
 * those ids in the base dialog, records the status and passes everything to the listener. The
 * navigation button and back key instead put back the last applied status and close. Views exist
 * only after onCreate inflates the binding and runs initViews.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;

import ui.binding.AdLockFilterBinding;

import filter.AdLockStatusAdapter;

import java.util.ArrayList;

import kotlin.Unit;

import model.FilterItem;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Dialog for filtering by lock status, company and branch.
 * Provides search, switching between the filter lists and an apply callback.
 */
public final class AdLockFilterDialog extends BaseDialog implements
        RadioGroup.OnCheckedChangeListener {

    /**
     * May be null; applyFilter then stores nothing and leaves the dialog open even when the
     * selection is valid.
     */
    private final OnAdLockFilterApplyListener listener;
    private AdLockFilterBinding binding;
    private AdLockStatusAdapter adElockStatus;
    /**
     * Holds the two fixed status entries added once in initViews.
     */
    private ArrayList<FilterItem> adLockItems = new ArrayList<>();
    /**
     * Status id from the last successful apply, or the adapter's saved id at setup; saveSelection
     * writes it back into the status adapter on cancel.
     */
    private int selectedStatus;

    public AdLockFilterDialog(FragmentActivity context, OnAdLockFilterApplyListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Handles toolbar menu selection actions.
     */
    private static final boolean handleMenuItem(AdLockFilterDialog dialog, MenuItem it) {
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returning false reports the menu click to the toolbar as not consumed.
        return false;
    }

    /**
     * Navigation click restores the previously applied selection and closes the dialog.
     */
    private static final void handleNavigationClick(AdLockFilterDialog dialog, View it) {
        dialog.saveSelection();
    }

    private final void applyFilter() {
        String sCompanyIds = getCompanyAdapter().getSavedIds();
        // The status adapter's saved id must be a decimal string. An empty or non-numeric value
        // makes parseInt throw before any validation message is shown.
        int adLockStatus = Integer.parseInt(adElockStatus.getSavedIds());
        String sBranchIds = getBranchAdapter().getCheckedIds();
        // Empty strings mean nothing is selected; company is checked before branch, and the status
        // is never validated.
        if ("".equals(sCompanyIds)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(sBranchIds)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                if (this.listener != null) {
                    // Stores the ids before calling the listener, so a later cancel restores these
                    // values rather than older ones.
                    setSelectionChanged(false);
                    setCompanyIds(sCompanyIds);
                    setBranchIds(sBranchIds);
                    setSelectedCompanyIds(sCompanyIds);
                    setSelectedBranchIds(sBranchIds);
                    selectedStatus = adLockStatus;
                    this.listener.onApply(sCompanyIds, sBranchIds, adLockStatus);
                    AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    // Runs after dismiss so the lists are redrawn from the ids just stored.
                    refreshViews();
                }
                return;
            }
            // Offline, only a toast appears; the dialog stays open and nothing is stored.
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private final void saveSelection() {
        // Passes true to the close listener only when close notification is enabled and closing is
        // not globally suppressed.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        // Discards any unapplied status choice by reselecting the last applied status id.
        adElockStatus.setSelectedId(selectedStatus);
        // Writes the stored company and branch ids back through their setters before refreshViews
        // redraws the lists.
        setSelectedCompanyIds(getSelectedCompanyIds());
        setSelectedBranchIds(getSelectedBranchIds());
        refreshViews();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private final void initViews() {
        // Needs binding, which onCreate inflates just before calling this method.
        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        binding.searchView.setOnQueryTextListener(new AdLockSearchQueryListener());
        adElockStatus = new AdLockStatusAdapter(getHostContext());
        // The second argument of each FilterItem is its status id, which applyFilter parses from
        // the adapter's saved ids.
        adLockItems.add(new FilterItem("Lock", 4470));
        adLockItems.add(new FilterItem("Unlock", 4471));
        adElockStatus.setFilterItems(adLockItems);
        binding.layoutToolbar.toolbar.setTitle(getHostContext().getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(AdLockFilterDialog.this, item));
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(AdLockFilterDialog.this, view));
        refreshViews();
        // Read after refreshViews so the initial value matches the adapter's saved id; a
        // non-numeric id throws here.
        selectedStatus = Integer.parseInt(adElockStatus.getSavedIds());
        // Checking the company tab fires onCheckedChanged, which installs the company adapter as
        // the first visible list.
        binding.rbCompany.setChecked(true);
        // The base dialog calls this to refresh the tab labels with current selection counts.
        setRefreshCallback(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    private static final void scrollToCompany(AdLockFilterDialog dialog) {
        // Scrolls only when exactly one company is selected; with zero or several, the list keeps
        // its position.
        if (dialog.getCompanyAdapter().getSelectedCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.getCompanyAdapter().getSelectedPosition());
        }
    }

    private final void updateLabels() {
        // For example, three selected companies give the label "Company ( 3 )"; the status tab
        // shows no count.
        binding.rbCompany.setText(getHostContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getHostContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.rbStatus.setText(getHostContext().getString(R.string.status));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing without submitting fires onQueryTextChange with an empty query, which resets
        // the current list's filter for the next opening.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // saveSelection's isShowing check skips a second dismiss if the superclass has already
        // closed the dialog.
        saveSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id already points at the new tab here, so the empty query resets the
        // incoming adapter's filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        Integer num = null;
        // With a null group, num stays null, no branch matches and the current adapter remains.
        if (radioGroup != null) {
            num = Integer.valueOf(radioGroup.getCheckedRadioButtonId());
        }
        if (num != null && num.intValue() == R.id.rbCompany) {
            getCompanyAdapter().clearFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Posting defers the scroll until the RecyclerView has taken the new adapter.
            binding.recyclerView.post(() -> scrollToCompany(AdLockFilterDialog.this));
            return;
        }
        if (num != null && num.intValue() == R.id.rbBranch) {
            // The branch and status tabs reset their selection state, while the company tab only
            // clears its filter.
            getBranchAdapter().resetSelection();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else if (num != null && num.intValue() == R.id.rbStatus) {
            adElockStatus.resetSelection();
            binding.recyclerView.setAdapter(adElockStatus);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdLockFilterBinding adLockFilterBinding = AdLockFilterBinding.inflate(LayoutInflater.from(getContext()));
        binding = adLockFilterBinding;
        initViews();
    }

    public interface OnAdLockFilterApplyListener {
        void onApply(String companyIds, String branchIds, int adLockStatus);
    }

    private final class AdLockFilterResultListener implements Filter.FilterListener {
        public AdLockFilterResultListener() {
        }

        @Override
        public void onFilterComplete(int i) {
            // Zero matching rows show the no-data text; any other count hides it.
            binding.layoutNoData.tvNoData.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class AdLockSearchQueryListener implements SearchView.OnQueryTextListener {
        public AdLockSearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Any id other than company or branch, including the status tab, routes the query to
            // the status adapter.
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbCompany) {
                getCompanyAdapter().getFilter().filter(query, new AdLockFilterResultListener());
            } else if (checkedRadioButtonId == R.id.rbBranch) {
                getBranchAdapter().getFilter().filter(query, new AdLockFilterResultListener());
            } else {
                adElockStatus.getFilter().filter(query, new AdLockFilterResultListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Filtering already happens on each keystroke, so submitting only hides the keyboard.
            AppUtils.vehicleTypeUtils.hideKeyboard(getHostContext(), binding.searchView);
            return true;
        }
    }

}
