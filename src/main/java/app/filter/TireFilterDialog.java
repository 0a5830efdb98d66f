/*
 * Dialog with four radio tabs (company, branch, tire brand and tire model) that share one recycler
 * view and one search box. Switching tabs attaches that tab's adapter with its filter reset, and
 * typed text filters whichever adapter belongs to the checked tab. The constructor only inflates
 * the binding. onCreate attaches it, creates the brand and model adapters, loads brand items from
 * the application instance as the first baseline, and asks the activity-scoped DriverViewModel for
 * filter data and tire models; model results arrive through tireModelObserver. Apply checks that
 * companies and branches are chosen and a network is present, then saves the choices as the new
 * baseline, reports them to ApplyListener and dismisses, while the navigation button and back
 * press restore the saved companies, branches, brand index and brand check states before
 * dismissing.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseDialog;

import com.eagleeye.gps.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import filter.TireBrandAdapter;
import filter.TireModelAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

import result.ResultState;

import ui.binding.TireFilterBinding;

import utils.AppUtils;
import utils.NetworkUtils;

import viewmodel.DriverViewModel;

public final class TireFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    /**
     * Created in onCreate. Every access below goes through a null check that throws
     * UninitializedPropertyAccessException, so methods that use it must not run before onCreate.
     */
    private TireBrandAdapter brandAdapter;
    private final TireFilterBinding binding;
    /**
     * Current brand items fed to brandAdapter; setBrandItems replaces this list.
     */
    private ArrayList<TireBrandFilterItem> brandItems = new ArrayList<>();
    /**
     * Snapshot of brand names, ids and checked flags held in freshly built TireBrandFilterItem
     * objects, so check changes on the live items leave it intact. resetSelection rebuilds the
     * brand list from it.
     */
    private ArrayList<TireBrandFilterItem> brandItemsCopy = new ArrayList<>();
    private final ApplyListener listener;
    private TireModelAdapter modelAdapter;
    /**
     * Brand index saved at creation and on apply; resetSelection restores it into brandAdapter.
     */
    private int selectedBrandIndex;
    private int selectedModelIndex;
    private DriverViewModel viewModel;
    /**
     * Kept as one instance so that onStop's removeObserver matches the observer that onCreate and
     * onStart register.
     */
    private final Observer<ResultState> tireModelObserver = resource -> handleTireModels(this, resource);

    public interface ApplyListener {
        /**
         * companyIds and branchIds are the adapters' id strings. The two indices come from the
         * brand and model adapters' getSelectedIndex.
         */
        void onApply(String companyIds, String branchIds, int brandIndex, int modelIndex);
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            // A count of 0 shows the no-data label; any other count hides it, since 8 is
            // View.GONE.
            TireFilterDialog.this.getBinding().layoutNoData.tvNoData.setVisibility(i == 0 ? 0 : 8);
        }

        public FilterCompleteListener() {
        }
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            AppUtils.Companion.hideKeyboard(TireFilterDialog.this.getActivityContext(), TireFilterDialog.this.getBinding().searchView);
            return true;
        }

        public QueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            // Routes the text to the checked tab's adapter. The final else covers rbTireBrand and
            // any other id, including -1 when nothing is checked.
            int checkedRadioButtonId = TireFilterDialog.this.getBinding().radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                TireFilterDialog.this.getBranchAdapter().getFilter().filter(str, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                TireFilterDialog.this.getCompanyAdapter().getFilter().filter(str, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbTireModel) {
                TireModelAdapter tireModelAdapter = TireFilterDialog.this.modelAdapter;
                if (tireModelAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
                    tireModelAdapter = null;
                }
                tireModelAdapter.getFilter().filter(str, new FilterCompleteListener());
            } else {
                TireBrandAdapter tireBrandAdapter = TireFilterDialog.this.brandAdapter;
                if (tireBrandAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
                    tireBrandAdapter = null;
                }
                tireBrandAdapter.getFilter().filter(str, new FilterCompleteListener());
            }
            return true;
        }
    }

    public TireFilterDialog(FragmentActivity context, ApplyListener applyListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = applyListener;
        TireFilterBinding inflate = TireFilterBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
    }

    /**
     * Replaces the brand list shown by brandAdapter with a shallow copy of arrayList, then
     * rebuilds brandItemsCopy as new items carrying the same name, id and checked flag. Whatever
     * list is passed in therefore becomes the new baseline that resetSelection returns to.
     */
    private final void setBrandItems(ArrayList<TireBrandFilterItem> arrayList) {
        TireBrandAdapter tireBrandAdapter = this.brandAdapter;
        TireBrandAdapter tireBrandAdapter2 = null;
        if (tireBrandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
            tireBrandAdapter = null;
        }
        tireBrandAdapter.clearItems();
        this.brandItems = new ArrayList<>(arrayList);
        TireBrandAdapter tireBrandAdapter3 = this.brandAdapter;
        if (tireBrandAdapter3 != null) {
            tireBrandAdapter2 = tireBrandAdapter3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
        }
        tireBrandAdapter2.addItems(this.brandItems);
        this.brandItemsCopy = new ArrayList<>();
        for (TireBrandFilterItem next : this.brandItems) {
            TireBrandFilterItem tireBrandFilterItem = new TireBrandFilterItem();
            tireBrandFilterItem.setTireBrandName(next.getTireBrandName());
            tireBrandFilterItem.setTireBrandId(next.getTireBrandId());
            tireBrandFilterItem.setChecked(next.isChecked());
            this.brandItemsCopy.add(tireBrandFilterItem);
        }
    }

    /**
     * Reads all four selections, then validates in order. An empty company id string or an empty
     * branch name string shows a message, a missing network shows a short toast, and a null
     * listener does nothing. Each of these cases leaves the dialog open and the saved state
     * unchanged.
     */
    private final void submitSelection() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        TireBrandAdapter tireBrandAdapter = this.brandAdapter;
        if (tireBrandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
            tireBrandAdapter = null;
        }
        int brandIndex = tireBrandAdapter.getSelectedIndex();
        String branchNames = getBranchAdapter().getSelectedName();
        TireModelAdapter tireModelAdapter = this.modelAdapter;
        if (tireModelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
            tireModelAdapter = null;
        }
        int modelIndex = tireModelAdapter.getSelectedIndex();
        if (Intrinsics.areEqual(companyIds, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(branchNames, "")) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (!NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
        } else if (this.listener != null) {
            // The chosen company and branch strings become both the saved values that
            // resetSelection restores and the current selection, and both indices are stored
            // before the listener is called.
            setFilterChanged(false);
            setSavedCompanyIds(companyIds);
            setSavedBranchIds(branchNames);
            setSelectedCompanyIds(companyIds);
            setSelectedBranchIds(branchNames);
            this.selectedBrandIndex = brandIndex;
            this.selectedModelIndex = modelIndex;
            // The branch adapter's selected name is its ids, so ids are stored and handed on.
            this.listener.onApply(companyIds, getBranchAdapter().getSelectedIds(), brandIndex, modelIndex);
            AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
            }
            // After dismissing, the current brand items are deep-copied and reloaded through
            // setBrandItems, which makes the applied check states the new snapshot.
            ArrayList<TireBrandFilterItem> arrayList2 = new ArrayList<>();
            for (TireBrandFilterItem next : this.brandItems) {
                TireBrandFilterItem tireBrandFilterItem = new TireBrandFilterItem();
                tireBrandFilterItem.setTireBrandName(next.getTireBrandName());
                tireBrandFilterItem.setTireBrandId(next.getTireBrandId());
                tireBrandFilterItem.setChecked(next.isChecked());
                arrayList2.add(tireBrandFilterItem);
            }
            // refreshAdapters runs before setBrandItems here, as it also does in onCreate and
            // resetSelection.
            refreshAdapters();
            setBrandItems(arrayList2);
        }
    }

    /**
     * Reverts unapplied edits and closes. It sets the all-selected state to true only when
     * isAllSelected holds and the app is not restricted, and restores the saved brand index and
     * the saved company and branch ids. It then reloads brand items from fresh copies of
     * brandItemsCopy, so their checked flags return to the last baseline.
     */
    private final void resetSelection() {
        getAllSelectedState().setValue(isAllSelected() && !AppUtils.Companion.isRestricted());
        TireBrandAdapter tireBrandAdapter = this.brandAdapter;
        if (tireBrandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
            tireBrandAdapter = null;
        }
        tireBrandAdapter.setSelectedIndex(this.selectedBrandIndex);
        setSelectedCompanyIds(getSavedCompanyIds());
        setSelectedBranchIds(getSavedBranchIds());
        ArrayList<TireBrandFilterItem> arrayList3 = new ArrayList<>();
        for (TireBrandFilterItem next : this.brandItemsCopy) {
            TireBrandFilterItem tireBrandFilterItem = new TireBrandFilterItem();
            tireBrandFilterItem.setTireBrandName(next.getTireBrandName());
            tireBrandFilterItem.setTireBrandId(next.getTireBrandId());
            tireBrandFilterItem.setChecked(next.isChecked());
            arrayList3.add(tireBrandFilterItem);
        }
        refreshAdapters();
        setBrandItems(arrayList3);
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final boolean handleMenuItemClick(TireFilterDialog tireFilterDialog, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(tireFilterDialog, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            tireFilterDialog.submitSelection();
        }
        // Returns false, so the click is reported as not consumed even after submitting.
        return false;
    }

    private static final void handleNavigationClick(TireFilterDialog tireFilterDialog, View view) {
        Intrinsics.checkNotNullParameter(tireFilterDialog, "this$0");
        tireFilterDialog.resetSelection();
    }

    /**
     * Observer body for tire model results. Every emission switches loading off and clears the
     * model list. Success fills the list with the payload cast to ArrayList, Error shows its
     * message, and any other state leaves the list empty.
     */
    private static final void handleTireModels(TireFilterDialog tireFilterDialog, ResultState resource) {
        Intrinsics.checkNotNullParameter(tireFilterDialog, "this$0");
        tireFilterDialog.setLoading(false);
        TireModelAdapter tireModelAdapter = tireFilterDialog.modelAdapter;
        TireModelAdapter tireModelAdapter2 = null;
        if (tireModelAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
            tireModelAdapter = null;
        }
        tireModelAdapter.clearData();
        if (resource instanceof ResultState.Success) {
            TireModelAdapter tireModelAdapter3 = tireFilterDialog.modelAdapter;
            if (tireModelAdapter3 != null) {
                tireModelAdapter2 = tireModelAdapter3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
            }
            tireModelAdapter2.setData((ArrayList) ((ResultState.Success) resource).getData());
        } else if (resource instanceof ResultState.Error) {
            tireFilterDialog.showError(((ResultState.Error) resource).getMessage());
        }
    }

    /**
     * Posted from onCheckedChanged so it runs after the company adapter is attached. It scrolls
     * only when exactly one company is selected, to that company's position; with 0 or several
     * selected it leaves the scroll position alone.
     */
    private static final void scrollToSelectedCompany(TireFilterDialog tireFilterDialog) {
        Intrinsics.checkNotNullParameter(tireFilterDialog, "this$0");
        if (tireFilterDialog.getCompanyAdapter().getSelectedCount() == 1) {
            tireFilterDialog.binding.recyclerView.scrollToPosition(tireFilterDialog.getCompanyAdapter().getSelectedPosition());
        }
    }

    /**
     * Rebuilds the tab labels. Company and branch show their selected counts, so 2 companies give
     * the company string followed by " ( 2 )", while the brand and model labels carry no count.
     */
    private final void updateLabels() {
        TextView textView = this.binding.rbCompany;
        textView.setText(getActivityContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        TextView textView2 = this.binding.rbBranch;
        textView2.setText(getActivityContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        this.binding.rbTireBrand.setText(getActivityContext().getString(R.string.tire_brand));
        this.binding.rbTireModel.setText(getActivityContext().getString(R.string.tire_model));
    }

    @Override
    public void dismiss() {
        // Clearing the query after closing means the next show opens with an empty search box.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final TireFilterBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onBackPressed() {
        // resetSelection follows the base back handling and dismisses only if the dialog is still
        // showing.
        super.onBackPressed();
        resetSelection();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RecyclerView.Adapter adapter;
        RecyclerView.Adapter adapter2 = null;
        // Each tab switch first clears the search box and hides the keyboard. The chosen adapter's
        // filter is then reset before the adapter is attached, so the new list appears unfiltered.
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // A null group yields null here, so no branch matches and the recycler keeps its current
        // adapter; an unmatched id has the same result.
        Integer valueOf = radioGroup != null ? Integer.valueOf(radioGroup.getCheckedRadioButtonId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getCompanyAdapter());
            TireFilterDialog tireFilterDialog = this;
            this.binding.recyclerView.post(() -> scrollToSelectedCompany(tireFilterDialog));
        } else if (valueOf != null && valueOf.intValue() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            this.binding.recyclerView.setAdapter(getBranchAdapter());
        } else if (valueOf != null && valueOf.intValue() == R.id.rbTireBrand) {
            TireBrandAdapter tireBrandAdapter = this.brandAdapter;
            if (tireBrandAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
                tireBrandAdapter = null;
            }
            tireBrandAdapter.resetFilter();
            BaseRecyclerView baseRecyclerView = this.binding.recyclerView;
            TireBrandAdapter tireBrandAdapter2 = this.brandAdapter;
            if (tireBrandAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
                adapter = null;
            } else {
                adapter = tireBrandAdapter2;
            }
            baseRecyclerView.setAdapter(adapter);
        } else if (valueOf != null && valueOf.intValue() == R.id.rbTireModel) {
            TireModelAdapter tireModelAdapter = this.modelAdapter;
            if (tireModelAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
                tireModelAdapter = null;
            }
            tireModelAdapter.resetFilter();
            BaseRecyclerView baseRecyclerView2 = this.binding.recyclerView;
            TireModelAdapter tireModelAdapter2 = this.modelAdapter;
            if (tireModelAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTireModel");
            } else {
                adapter2 = tireModelAdapter2;
            }
            baseRecyclerView2.setAdapter(adapter2);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding was inflated in the constructor; it is attached and wired here.
        setContentView(this.binding.getRoot());
        SearchView searchView = this.binding.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setupSearchView(searchView);
        this.binding.radioGroup.setOnCheckedChangeListener(this);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        this.binding.searchView.setOnQueryTextListener(new QueryListener());
        this.brandAdapter = new TireBrandAdapter(getActivityContext());
        this.modelAdapter = new TireModelAdapter(getActivityContext());
        // The view model is scoped to the activity, so it outlives this dialog, and any other
        // lookup of DriverViewModel on that activity gets the same instance.
        this.viewModel = new ViewModelProvider((FragmentActivity) getActivityContext()).get(DriverViewModel.class);
        this.binding.layoutToolbar.toolbar.setTitle(getActivityContext().getString(R.string.filter));
        this.binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        TireFilterDialog tireFilterDialog = this;
        this.binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItemClick(tireFilterDialog, item));
        this.binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(tireFilterDialog, view));
        // refreshAdapters and setBrandItems need brandAdapter, so they must follow its creation
        // above.
        refreshAdapters();
        setBrandItems(VTSApplication.Companion.getInstance().getTireBrandItems());
        TireBrandAdapter tireBrandAdapter = this.brandAdapter;
        DriverViewModel driverViewModel = null;
        if (tireBrandAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adTireBrand");
            tireBrandAdapter = null;
        }
        // Captured after the application's brand items are loaded, so the initial baseline index
        // matches them.
        this.selectedBrandIndex = tireBrandAdapter.getSelectedIndex();
        // The radio listener is already set, so checking rbCompany, when it was not already
        // checked, runs onCheckedChanged and shows the company list first.
        this.binding.rbCompany.setChecked(true);
        setSelectionChangeAction(new UpdateLabelsAction());
        DriverViewModel driverViewModel2 = this.viewModel;
        if (driverViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseReportViewModel");
            driverViewModel2 = null;
        }
        // Two requests are started, and each turns loading on. handleTireModels turns loading off
        // when a tire model result arrives.
        driverViewModel2.fetchFilterData();
        setLoading(true);
        DriverViewModel driverViewModel3 = this.viewModel;
        if (driverViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseReportViewModel");
            driverViewModel3 = null;
        }
        driverViewModel3.fetchTireModels();
        setLoading(true);
        DriverViewModel driverViewModel4 = this.viewModel;
        if (driverViewModel4 != null) {
            driverViewModel = driverViewModel4;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBaseReportViewModel");
        }
        // The observer is bound to the activity lifecycle; it is removed in onStop when the dialog
        // is dismissed and added again in onStart when it is shown.
        driverViewModel.getTireModelResult().observe((FragmentActivity) getActivityContext(), this.tireModelObserver);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.viewModel != null) {
            // LiveData ignores a second registration of the same observer with the same owner, as
            // happens right after onCreate. After an onStop removal the observer is added anew
            // and, if a value is set, receives it, so handleTireModels reloads the model list.
            this.viewModel.getTireModelResult().observe((FragmentActivity) getActivityContext(), this.tireModelObserver);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (this.viewModel != null) {
            this.viewModel.getTireModelResult().removeObserver(this.tireModelObserver);
        }
    }

    /**
     * Function object passed to setSelectionChangeAction; invoking it refreshes the tab labels and
     * returns Unit.
     */
    private final class UpdateLabelsAction extends Lambda<Unit> implements Function0<Unit> {
        UpdateLabelsAction() {
            super(0);
        }

        public final void refresh() {
            updateLabels();
        }

        @Override
        public Unit invoke() {
            refresh();
            return Unit.INSTANCE;
        }
    }
}
