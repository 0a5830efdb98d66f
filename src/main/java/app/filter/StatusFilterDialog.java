/*
 * A filter dialog with five tabs that share one RecyclerView: company, branch, vehicle, status and
 * since. The dialog builds the status and since adapters itself. The fields selectedStatus and
 * selectedSince hold the last applied values, and cancel puts these values back into the two
 * lists. Apply needs a company, branch and vehicle selection and an available network. It then
 * commits and saves the three names, reports all five values to the listener, dismisses and
 * refreshes counts. The count listener updates the tab labels, and the vehicle label is also
 * updated on selection change notifications.
 */
package app.filter;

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

import filter.SinceAdapter;
import filter.StatusAdapter2;

import kotlin.Unit;

import selection.ChangeNotifier;

import ui.binding.StatusFilterDialogBinding;

import utils.AppUtils;
import utils.NetworkUtils;
import utils.SinceFilter;
import utils.StatusFilter;

public final class StatusFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    private final OnStatusFilterListener listener;
    /**
     * Starts as ALL and is replaced only on a successful apply. cancelSelection checks it again in
     * sinceAdapter.
     */
    private SinceFilter selectedSince;
    private final StatusFilterDialogBinding binding;
    private StatusAdapter2 statusAdapter;
    private SinceAdapter sinceAdapter;

    /**
     * The initial ALL is replaced in the constructor by the status adapter's checked value. Apply
     * and setSelectedStatus also set it, and cancel and updateCountLabels put it back into the
     * status list.
     */
    private StatusFilter selectedStatus = StatusFilter.ALL;

    public interface OnStatusFilterListener {
        /**
         * Receives company id, branch name and vehicle name, then the checked status and since
         * values.
         */
        void onFilterApplied(String company, String branch, String vehicle, StatusFilter status, SinceFilter since);
    }

    public StatusFilterDialog(FragmentActivity mContext, OnStatusFilterListener onStatusFilterListener) {
        super(mContext, false);
        this.listener = onStatusFilterListener;
        this.selectedSince = SinceFilter.ALL;
        StatusFilterDialogBinding filterDialogBinding = StatusFilterDialogBinding.inflate(LayoutInflater.from(getContext()));
        this.binding = filterDialogBinding;
        setContentView(this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        setupSearchView(searchView);
        this.binding.toolbarLayout.toolbar.setTitle(mContext.getString(R.string.filter));
        this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onToolbarMenuItemClick(this, item));
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(this, view));
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        this.statusAdapter = new StatusAdapter2(mContext);
        this.sinceAdapter = new SinceAdapter(mContext);
        // sinceAdapter checks the initial ALL, so cancelling before any apply restores ALL.
        this.sinceAdapter.selectSince(this.selectedSince);
        // Copies the adapter's starting status, so a cancel before any apply returns to it.
        this.selectedStatus = this.statusAdapter.getCheckedStatus();
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        vehicleAdapter().setChangeListener(this);
        refreshCounts();
        // Opens on the status tab, where onCheckedChanged hides the search view.
        this.binding.rbStatus.setChecked(true);
        setCountListener(() -> {
            updateCountLabels();
            return Unit.INSTANCE;
        });
    }

    /**
     * Apply is the only item handled; the click is never reported as consumed.
     */
    private static final boolean onToolbarMenuItemClick(StatusFilterDialog statusFilterDialog, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_apply) {
            statusFilterDialog.applySelection();
        }
        return false;
    }

    private static final void onToolbarNavigationClick(StatusFilterDialog statusFilterDialog, View view) {
        statusFilterDialog.cancelSelection();
    }

    private final void applySelection() {
        // selectedName holds the vehicle and selectedName2 the branch. They are checked as
        // company, then branch, then vehicle, and only the first empty one is reported.
        String id2 = companyAdapter().getSelectedId();
        String selectedName = vehicleAdapter().getSelectedName();
        String selectedName2 = branchAdapter().getSelectedName();
        SinceFilter since = this.sinceAdapter.getCheckedSince();
        StatusFilter status = this.statusAdapter.getCheckedStatus();
        if (!"".equals(id2)) {
            if (!"".equals(selectedName2)) {
                if (!"".equals(selectedName)) {
                    // When offline, a short toast (duration 0) is shown and nothing is stored; the
                    // dialog stays open. With a null listener nothing happens either.
                    if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                        OnStatusFilterListener onStatusFilterListener = this.listener;
                        if (onStatusFilterListener != null) {
                            // The status passed to the listener is read from the adapter again
                            // after the saved values are written. It matches status unless the
                            // list changed in between.
                            this.selectedStatus = status;
                            setCommittedCompany(id2);
                            setCommittedBranch(selectedName2);
                            setCommittedVehicle(selectedName);
                            setSavedCompany(id2);
                            setSavedBranch(selectedName2);
                            setSavedVehicle(selectedName);
                            this.selectedSince = since;
                            onStatusFilterListener.onFilterApplied(id2, selectedName2, selectedName, this.statusAdapter.getCheckedStatus(), since);
                            AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
                            if (isShowing()) {
                                dismiss();
                            }
                            // Counts are refreshed after the dismiss call, so the labels match the
                            // committed selection the next time the dialog opens.
                            refreshCounts();
                        }
                        return;
                    }
                    Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
                    return;
                }
                AppUtils.Companion.displayMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
                return;
            }
            AppUtils.Companion.displayMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }
        AppUtils.Companion.displayMessage(getContext(), getContext().getString(R.string.please_select_company));
    }

    private final void cancelSelection() {
        // Status and since go back to the last applied values. The saved company, vehicle and
        // branch are written back with their own values before refreshCounts.
        this.statusAdapter.selectStatus(this.selectedStatus);
        this.sinceAdapter.selectSince(this.selectedSince);
        setSavedCompany(getSavedCompany());
        setSavedVehicle(getSavedVehicle());
        setSavedBranch(getSavedBranch());
        refreshCounts();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToSelectedCompany(StatusFilterDialog statusFilterDialog) {
        // Scrolls only when the company count is exactly 1, to that adapter's first item index;
        // otherwise the position is unchanged.
        if (statusFilterDialog.companyAdapter().getCount() == 1) {
            statusFilterDialog.binding.recyclerView.scrollToPosition(statusFilterDialog.companyAdapter().getFirstItemIndex());
        }
    }

    private final void updateCountLabels() {
        // Each label is its string plus " ( n )". For example, a company count of 2 gives the
        // company string followed by " ( 2 )".
        this.binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + companyAdapter().getCount() + " )");
        this.binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + branchAdapter().getCount() + " )");
        this.binding.rbVehicle.setText(getContext().getString(R.string.object) + " ( " + vehicleAdapter().getCount() + " )");
        // Every label update also checks selectedStatus again in the status list.
        this.statusAdapter.selectStatus(this.selectedStatus);
    }

    @Override
    public void onSelectionChanged() {
        // Called by the vehicle adapter's change listener that was registered in the constructor.
        this.binding.rbVehicle.setText(getContext().getString(R.string.object) + " ( " + vehicleAdapter().getCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query makes SearchView run onQueryTextChange with empty text for the
        // checked tab.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final void setSelectedStatus(StatusFilter statusFilter) {
        // Only stores the value. The status list shows it on the next label update or cancel.
        this.selectedStatus = statusFilter;
    }

    @Override
    public void onBackPressed() {
        // cancelSelection's isShowing check skips dismiss if super already closed the dialog.
        super.onBackPressed();
        cancelSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each switch resets the search, makes the search bar and divider visible (0) and hides
        // the no-data view (INVISIBLE, 4) before the tab decides what to show.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.noDataLayout.noDataView.setVisibility(4);
        this.binding.searchView.setVisibility(0);
        this.binding.searchDivider.setVisibility(0);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                branchAdapter().loadItems();
                this.binding.recyclerView.setAdapter(branchAdapter());
                return;
            case R.id.rbCompany:
                companyAdapter().loadItems();
                this.binding.recyclerView.setAdapter(companyAdapter());
                // Scroll once the list has been laid out.
                this.binding.recyclerView.post(() -> scrollToSelectedCompany(this));
                return;
            case R.id.rbStatus:
                // The status tab removes both the search view and the divider from layout (GONE,
                // 8).
                this.binding.recyclerView.setAdapter(this.statusAdapter);
                this.binding.searchView.setVisibility(8);
                this.binding.searchDivider.setVisibility(8);
                return;
            case R.id.rbStatusSince:
                branchAdapter().loadItems();
                // Only the search view is removed here; the divider stays visible.
                this.binding.searchView.setVisibility(8);
                this.binding.recyclerView.setAdapter(this.sinceAdapter);
                return;
            default:
                // The vehicle tab and any other id fall through to the vehicle adapter.
                vehicleAdapter().loadItems();
                this.binding.recyclerView.setAdapter(vehicleAdapter());
                return;
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        public SearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Filter filter;
            // Every tab has a filter here, including status and since, even though their search
            // view is hidden.
            switch (StatusFilterDialog.this.binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    filter = StatusFilterDialog.this.branchAdapter().getFilter();
                    break;
                case R.id.rbCompany:
                    filter = StatusFilterDialog.this.companyAdapter().getFilter();
                    break;
                case R.id.rbStatus:
                    filter = StatusFilterDialog.this.statusAdapter.getFilter();
                    break;
                case R.id.rbStatusSince:
                    filter = StatusFilterDialog.this.sinceAdapter.getFilter();
                    break;
                default:
                    filter = StatusFilterDialog.this.vehicleAdapter().getFilter();
                    break;
            }
            // The filter runs asynchronously, and FilterCompleteListener gets the match count.
            filter.filter(query, new FilterCompleteListener());
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(StatusFilterDialog.this.getHostContext(), StatusFilterDialog.this.binding.searchView);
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
            StatusFilterDialog.this.binding.noDataLayout.noDataView.setVisibility(count == 0 ? 0 : 8);
        }
    }
}
