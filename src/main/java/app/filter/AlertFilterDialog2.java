/*
 * Shows a dialog for picking alert types, a company and a branch, and reports the picks through
 * FilterCallback when the apply menu item is tapped. A radio group swaps the one RecyclerView
 * between the type adapter and the adapters from getCompanyAdapter() and getBranchAdapter(), and
 * the search box filters whichever adapter is showing. alertTypes is the live list the type
 * adapter edits, and selectedTypes keeps copies of it from the last apply or setAlertTypes call.
 * Closing by navigation or back copies that snapshot back into the adapter, so unapplied type
 * checks are dropped.
 */
package app.filter;

import android.annotation.SuppressLint;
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

import filter.AlertTypeFilterAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.AlertFilterBinding;

import welratec.trakzee.models.AlertTypeBean;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Listens to its own radio group and to check events from the type adapter.
 */
public final class AlertFilterDialog2 extends BaseDialog implements RadioGroup.OnCheckedChangeListener, AlertTypeFilterAdapter.ChildCheckListener {

    public  interface  FilterCallback {

        /**
         * Receives the saved alert type ids and the selected company and branch ids, all checked
         * to be non-empty before the call.
         */
        public void onFilterApplied(String alertTypes, String selectedCompanyId, String selectedBranchId);
    }

    private final    FilterCallback           callback;
    // Copy of the last applied alert types, restored when the dialog is left without applying
    private          ArrayList<AlertTypeBean>  selectedTypes ;
    /**
     * Live list shown by the type adapter; setAlertTypes replaces it with the caller's list.
     */
    private          ArrayList<AlertTypeBean>  alertTypes ;
    private final   AlertFilterBinding        binding;
    private         AlertTypeFilterAdapter   typeAdapter;

    public AlertFilterDialog2(FragmentActivity context, FilterCallback callback) {
        super(context);

        this.callback = callback;

        selectedTypes = new ArrayList<>();
        alertTypes = new ArrayList<>();

        AlertFilterBinding f = AlertFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(f, "inflate(LayoutInflater.from(context))");
        this.binding = f;

        setContentView(binding.getRoot());

        SearchView searchView = binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        // setupSearchView runs before the search listener is set at the end of the constructor.
        setupSearchView(searchView);

        binding.toolbarLayout.toolbar.setTitle(getDialogContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(this, item));
        binding.toolbarLayout.toolbar.setNavigationOnClickListener((view) -> handleNavigationClick(this, view));
        binding.radioGroup.setOnCheckedChangeListener(this);

        alertTypes  = new ArrayList();
        selectedTypes = new ArrayList();

        typeAdapter = new AlertTypeFilterAdapter(getDialogContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getDialogContext()));
        binding.recyclerView.setAdapter(typeAdapter);
        typeAdapter.submitFilter(alertTypes);
        // Each type row is labelled with its type name by TypeLabelFormatter.
        typeAdapter.setItemMapper(new TypeLabelFormatter());
        typeAdapter.setChildCheckListener(this);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        refreshData();
        // Checking the type button fires the group listener registered above, so the dialog opens
        // on the type list.
        binding.typeRadio.setChecked(true);

        // Wraps updateLabels as a Kotlin Function0; invoke must return Unit.INSTANCE to satisfy
        // that interface.
        final class UpdateLabelsAction extends Lambda implements Function0 {
            UpdateLabelsAction() {
                super(0);
            }

            public final void refreshLabels() {
                AlertFilterDialog2.updateLabelsOf(AlertFilterDialog2.this);
            }

            @Override
            public Object invoke() {
                refreshLabels();
                return Unit.INSTANCE;
            }
        }
        setRefreshAction(new UpdateLabelsAction());
    }

    /**
     * Only the apply item starts the apply step. Returning false reports the click as not
     * consumed.
     */
    private static final boolean handleMenuItem(AlertFilterDialog2 dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * The navigation icon closes without applying and restores the last applied type checks.
     */
    private static final void handleNavigationClick(AlertFilterDialog2 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.submitFilter();
    }

    public static final AlertTypeFilterAdapter getTypeAdapter(AlertFilterDialog2 dialog) {
        return dialog.typeAdapter;
    }

    public static final AlertFilterBinding getBinding(AlertFilterDialog2 dialog) {
        return dialog.binding;
    }

    public static final void updateLabelsOf(AlertFilterDialog2 dialog) {
        dialog.updateLabels();
    }

    /**
     * Shows the no-data layout when a search leaves zero rows and hides it otherwise.
     */
    private final class FilterResultListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int count) {

            binding.noDataLayout.getRoot().setVisibility((count == 0) ? View.VISIBLE : View.GONE);
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            Intrinsics.checkNotNullParameter(query, "query");

            // Submitting only hides the keyboard, because filtering already ran on each text
            // change.
            AppUtils.INSTANCE.hideKeyboard(getDialogContext(), binding.getRoot());
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            Intrinsics.checkNotNullParameter(query, "query");

            // The query goes to the adapter of the checked tab; an id matching no case filters
            // nothing.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {

                case R.id.rbType: {
                    typeAdapter.getFilter().filter(query, new FilterResultListener());
                    break;
                }

                case R.id.rbCompany: {
                    getCompanyAdapter().getFilter().filter(query, new FilterResultListener());
                    break;
                }

                case R.id.rbBranch: {
                    getBranchAdapter().getFilter().filter(query, new FilterResultListener());
                    break;
                }
            }
            return true;
        }
    }

    /**
     * Checks run in order: type ids, company, branch, then network. The first failure shows its
     * message and returns, so a later field is never checked.
     */
    private void applyFilter() {
        String alertType = typeAdapter.getSavedIds();
        String company = getCompanyAdapter().getSelectedId();
        String branch = getBranchAdapter().getSelectedId();

        if (Intrinsics.areEqual(alertType, "")) {
            AppUtils.INSTANCE.showMessage(getContext(), getContext().getString(R.string.please_select_alert_type));
            return;
        }

        if (Intrinsics.areEqual(company, "")) {
            AppUtils.INSTANCE.showMessage(getContext(), getContext().getString(R.string.please_select_company));
            return;
        }

        if (Intrinsics.areEqual(branch, "")) {
            AppUtils.INSTANCE.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
            return;
        }

        boolean isNetwork = NetworkUtils.INSTANCE.isNetworkAvailable(getContext());

        if (!isNetwork) {

            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            return;

        } else {

            // With a null callback nothing is saved and the dialog stays open.
            if (callback != null) {

                saveCompanyFilter(company);
                saveBranchFilter(branch);

                setCompanyState(company);
                setBranchState(branch);

                // The third argument is the branch id held in the local variable.
                callback.onFilterApplied(alertType, company, branch);
                AppUtils.INSTANCE.hideKeyboard(getContext(), binding.getRoot());
                if (isShowing()) {
                    dismiss();
                }
                // New beans are built so later check changes in alertTypes do not alter this
                // snapshot.
                selectedTypes.clear();
                for (AlertTypeBean bean : alertTypes) {
                    selectedTypes.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));
                }
            }
        }

    }

    // Restores the last applied selection and closes the dialog
    private void submitFilter() {

        setCompanyState(getCompanyState());
        setBranchState(getBranchState());

        // Copies are needed: setAlertTypes clears selectedTypes before it refills it, so passing
        // selectedTypes itself would leave an empty list.
        ArrayList<AlertTypeBean> list = new ArrayList();
        for (AlertTypeBean bean : selectedTypes) {
            list.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));

        }
        this.setAlertTypes(list);

        AppUtils.INSTANCE.hideKeyboard(getContext(), binding.getRoot());

        if (isShowing()) {
            dismiss();
        }

    }

    @SuppressLint({"SetTextI18n"})
    private void updateLabels() {

        // Each label is its string followed by the count, for example "( 3 )" when three items are
        // selected.
        binding.typeRadio.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.getSelectedCount() + " )");
        binding.companyRadio.setText(getContext().getString(R.string.company)+ " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onChildChecked() {

        // A type check changes only the type count, so only that label is rewritten.
        binding.typeRadio.setText(getDialogContext().getString(R.string.type) + " ( " + typeAdapter.getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {

        // The search box and keyboard are reset after every dismiss, including the one from
        // applyFilter.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.INSTANCE.hideKeyboard(getContext(), binding.getRoot());
    }

    /**
     * Takes ownership of the given list as the live list and records fresh copies of it as the
     * applied snapshot.
     */
    public final void setAlertTypes(ArrayList<AlertTypeBean>  alAlertType) {

        Intrinsics.checkNotNullParameter(alAlertType, "alAlertType");

        selectedTypes.clear();
        // The filter is reset before the new list is submitted, so an earlier query does not hide
        // rows.
        typeAdapter.resetFilter();
        alertTypes = alAlertType;
        typeAdapter.submitFilter(alAlertType);

        for (AlertTypeBean bean : alAlertType) {

            selectedTypes.add(new AlertTypeBean(bean.getAlertId(), bean.getTypeName(), bean.isCheck()));

        }

        typeAdapter.notifyDataSetChanged();
        this.updateLabels();
    }

    @Override
    public void onBackPressed() {
        // submitFilter still runs after the base handling, and it dismisses only if the dialog is
        // still showing.
        super.onBackPressed();
        this.submitFilter();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Passing false clears the query without submitting it, so each tab starts with no search
        // text.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.INSTANCE.hideKeyboard(getContext(), binding.getRoot());
        binding.noDataLayout.getRoot().setVisibility(View.INVISIBLE);

        if (group != null && group.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().loadCompanies();
            binding.recyclerView.setAdapter(getCompanyAdapter());

            // The list scrolls to the chosen company only when exactly one company is selected.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
            }

        } else if (group != null && group.getCheckedRadioButtonId() == R.id.rbBranch) {

            getBranchAdapter().loadBranches();
            binding.recyclerView.setAdapter(getBranchAdapter());

        } else {
            binding.recyclerView.setAdapter(typeAdapter);
            // The type list is submitted again because alertTypes may have been replaced while
            // another tab was showing.
            typeAdapter.submitFilter(alertTypes);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void show() {
        super.show();
        // Passing true also submits the empty query, so the submit handler above hides the
        // keyboard.
        binding.searchView.setQuery("", true);
        this.updateLabels();
    }

}
