/*
 * A dialog for picking a company, a branch and alert types, showing one RecyclerView whose adapter
 * is swapped by three radio tabs, with a search box that filters whichever adapter is on screen.
 * Applying checks that all three selections are non-empty and that a network is available, then
 * passes the ids to the listener and snapshots the alert types into filteredTypes. Closing through
 * the navigation icon or back instead rebuilds the types from that snapshot, so type checks made
 * since the last apply are dropped. Tab labels show checked counts, refreshed through the base
 * dialog's refresh action and the type adapter's callback.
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

import app.fleet.ui.FilterAdapter;

import base.BaseDialog;

import ui.binding.AlertFilterBinding;

import com.eagleeye.gps.R;

import filter.AlertTypeAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.models.AlertTypeBean;

import utils.AppUtils;
import utils.NetworkUtils;

public final class AlertFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, AlertTypeAdapter.Callback {
    /**
     * Called only from submitFilters, and only after all three id strings are known to be
     * non-empty.
     */
    public interface OnFilterSelectedListener {
        void onFilterApplied(String companyId, String branchId, String alertTypeIDs);
    }
    private final AlertFilterBinding binding;
    // Copy of the alert types as they were at the last apply, restored on close
    private ArrayList<AlertTypeBean> filteredTypes;
    private final OnFilterSelectedListener listener;
    private AlertTypeAdapter typeAdapter;
    /**
     * The list last passed to setAlertTypes; submitFilters copies it into filteredTypes.
     */
    private ArrayList<AlertTypeBean> allTypes;


    public AlertFilterDialog(FragmentActivity context, OnFilterSelectedListener listener)  {
        super(context);
        this.listener = listener;
        this.filteredTypes = new ArrayList();
        this.allTypes = new ArrayList<>();

        AlertFilterBinding inflate = AlertFilterBinding.inflate(LayoutInflater.from(context));
        this.binding = inflate;

        setContentView(binding.getRoot());
        SearchView searchView = binding.searchView;
        setupSearchView(searchView);
        binding.appBar.toolbar.setTitle(getDialogContext().getString(R.string.filter));
        binding.appBar.toolbar.inflateMenu(R.menu.menu_filter_apply);

        // Only the apply item does anything; any other menu item is ignored.
        binding.appBar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                submitFilters();
            }
            return false;
        });

        // The navigation icon closes without applying, restoring the last applied alert types.
        binding.appBar.toolbar.setNavigationOnClickListener(view -> applyAndClose());


        allTypes = new ArrayList<>();
        filteredTypes = new ArrayList<>();
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager lm = new LinearLayoutManager(getDialogContext());
        binding.recyclerView.setLayoutManager(lm);

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        typeAdapter = new AlertTypeAdapter(getDialogContext());
        typeAdapter.setItemMapper(new AlertTypeLabelProvider());
        typeAdapter.setCallback(this);

        // The radio listener is already attached, so checking this tab runs onCheckedChanged,
        // which installs the company adapter as the first list shown.
        binding.rbCompany.setChecked(true);
        // Kotlin Function0 wrapper given to the base dialog; invoking it recounts all three tab
        // labels and returns Unit.
        final class RefreshRunnable extends Lambda implements Function0 {

            RefreshRunnable() {
                super(0);
            }

            @Override
            public Object invoke() {
                invokeRefresh();
                return Unit.INSTANCE;
            }

            public final void invokeRefresh() {
                AlertFilterDialog.refreshLabels(AlertFilterDialog.this);
            }
        }
        setRefreshAction(new RefreshRunnable());
        refreshAll();
    }

    /**
     * Static accessors exposing private state to code outside instance methods.
     */
    public static final AlertTypeAdapter getTypeAdapter(AlertFilterDialog dialog) {
        return dialog.typeAdapter;
    }
    public static final AlertFilterBinding getBinding(AlertFilterDialog dialog) {
        return dialog.binding;
    }

    public static final void refreshLabels(AlertFilterDialog dialog) {
        dialog.updateTabCounts();
    }

    /**
     * Checks run in order: alert types, company, branch, then network. The first failure shows its
     * message and returns with the dialog still open; an empty id string means nothing is
     * selected.
     */
    private final void submitFilters() {
        String selectedCompanyId = getCompanyAdapter().getSelectedCompanyId();
        String selectedBranchId = getBranchAdapter().getSelectedBranchId();
        String selectedIds = typeAdapter.getSelectedIds();

        if (Intrinsics.areEqual(selectedIds, "")) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_alert_type));
            return;
        }
        
        if (Intrinsics.areEqual(selectedCompanyId, "")) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }
        
        if (Intrinsics.areEqual(selectedBranchId, "")) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }
        
        if (!NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
            return;
        }

        OnFilterSelectedListener listener = this.listener;
        // With a null listener the ids are neither stored nor reported, yet the dialog still
        // closes and the snapshot below is still taken.
        if (listener != null) {
            setFiltersChanged(false);
            setCompanyName(selectedCompanyId);
            setBranchName(selectedBranchId);
            setCompanyId(selectedCompanyId);
            setBranchId(selectedBranchId);
            listener.onFilterApplied(selectedCompanyId, selectedBranchId, selectedIds);
        }
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), this.binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }
        refreshAll();
        // New beans are built so the snapshot shares no objects with allTypes.
        this.filteredTypes.clear();
        for (AlertTypeBean beanAlertType: allTypes) {
            filteredTypes.add(new AlertTypeBean(beanAlertType.getAlertId(), beanAlertType.getTypeName(), beanAlertType.isCheck()));
        }
    }

    /**
     * Notifies the close listener, passing true only when close notification is enabled and
     * closing is not suppressed, then reinstalls the alert types saved at the last apply.
     */
    private final void applyAndClose() {
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        setCompanyId(getCompanyId());
        setBranchId(getBranchId());
        refreshAll();
        // A copy is needed because setAlertTypes clears filteredTypes before looping over its
        // argument; passing filteredTypes itself would leave both lists empty.
        ArrayList<AlertTypeBean> alertTypes = new ArrayList<>();
        for (AlertTypeBean beanAlertType: filteredTypes) {
            alertTypes.add(new AlertTypeBean(beanAlertType.getAlertId(), beanAlertType.getTypeName(), beanAlertType.isCheck()));
        }
        setAlertTypes(alertTypes);
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), this.binding.searchView);
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Scrolls only when exactly one company is checked, so that single choice is brought into
     * view. It is posted from onCheckedChanged so it runs after the adapter swap.
     */
    private static final void scrollToCompany(AlertFilterDialog dialog) {
        if (dialog.getCompanyAdapter().getCheckedCompanyCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.getCompanyAdapter().getCheckedCompanyPosition());
        }
    }

    private static final void scrollToType(AlertFilterDialog dialog) {
        if (dialog.typeAdapter.getCheckedCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.typeAdapter.getCheckedPosition());
        }
    }

    /**
     * Each label takes the form "<name> ( <count> )", e.g. "Type ( 3 )" when three types are
     * checked.
     */
    private final void updateTabCounts() {
        AlertFilterBinding filterDialogBinding = this.binding;
        filterDialogBinding.rbType.setText(getContext().getString(R.string.type) + " ( " + this.typeAdapter.getCheckedCount() + " )");
        filterDialogBinding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getCheckedCompanyCount() + " )");
        filterDialogBinding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getCheckedBranchCount() + " )");
    }

    /**
     * The adapter calls this when type checks change; only the type label is recounted.
     */
    @Override // filter.AlertTypeAdapter.Callback
    public void updateTypeCount() {
        this.binding.rbType.setText(getContext().getString(R.string.type) + " ( " + this.typeAdapter.getCheckedCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false sets the text without submitting it, so the next open starts with an empty
        // query.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }
    
    /**
     * Replaces the type list, clears the adapter's selection, takes a fresh snapshot and switches
     * to the Type tab. If that tab is not already checked, this fires onCheckedChanged.
     */
    public final void setAlertTypes(ArrayList<AlertTypeBean> alAlertType) {
        allTypes = alAlertType;
        filteredTypes.clear();
        typeAdapter.clearSelection();
        typeAdapter.setItems(alAlertType);
        for (AlertTypeBean beanAlertType : alAlertType) {
            filteredTypes.add(new AlertTypeBean(beanAlertType.getAlertId(), beanAlertType.getTypeName(), beanAlertType.isCheck()));
        }
        binding.rbType.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // The superclass handles back first; applyAndClose then restores types, and its isShowing
        // check skips dismiss if the dialog is already closed.
        super.onBackPressed();
        applyAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), this.binding.searchView);
        this.binding.emptyState.emptyText.setVisibility(4);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetSelection();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());

            // Posted so the scroll runs after the RecyclerView has taken the new adapter; the
            // Branch tab gets no such scroll.
            this.binding.recyclerView.post(() -> scrollToCompany(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbType) {
            this.typeAdapter.clearSelection();
            this.binding.recyclerView.setAdapter(this.typeAdapter);
            this.binding.recyclerView.post(() -> scrollToType(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetSelection();
            this.binding.recyclerView.setAdapter(getBranchAdapter());
        }
        updateTabCounts();
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener  {
        public SearchQueryListener() {}

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.vehicleTypeUtils.hideKeyboard(getDialogContext(), binding.searchView);
            return true;
        }

        /**
         * Filters the adapter matching the checked tab; when no known tab is checked, nothing is
         * filtered. Returning true marks the change as handled.
         */
        @Override
        public boolean onQueryTextChange(String query) {
            int checkedId = binding.radioGroup.getCheckedRadioButtonId();
            Filter filter = null;
            if (checkedId != R.id.rbBranch) {
                if (checkedId != R.id.rbCompany) {
                    if (checkedId != R.id.rbType) {
                        return true;
                    }
                    filter = typeAdapter.getFilter();
                    filter.filter(query, new FilterCompleteListener());
                    return true;
                }
                filter = getCompanyAdapter().getFilter();
            } else {
                filter = getBranchAdapter().getFilter();
            }
            filter.filter(query, new FilterCompleteListener());
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {}

        @Override // android.widget.Filter.FilterListener
        public void onFilterComplete(int i) {
            // A result count of 0 shows the empty-state text; any other count removes it from
            // layout with GONE.
            binding.emptyState.emptyText.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Supplies the type adapter with each item's label; String.valueOf turns a null type name into
     * the text "null".
     */
    public static final class AlertTypeLabelProvider implements FilterAdapter.ItemMapper<AlertTypeBean> {
        AlertTypeLabelProvider() {}

        @Override 
        public String apply(AlertTypeBean item) {
            return String.valueOf(item.getTypeName());
        }
    }
}
