/*
 * Runs a filter dialog where the user ticks companies and branches and picks a tire brand on three
 * radio tabs that share one list, then reports the choice to a TireBrandSelectListener. Views are
 * wired in onCreate, not in the constructor, and tire brand rows are loaded from the application
 * instance. tireBrandItems backs the adapter, while filteredTireBrandItems is a separate snapshot
 * taken at each load. applySelection validates, saves the company and branch ids and the brand id,
 * then reloads the rows. applyAndClose, reached by back press or the navigation button, restores
 * those saved values and the snapshot.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;

import filter.TireBrandAdapter;
import base.BaseDialog;
import ui.binding.TireBrandFilterBinding;
import utils.AppUtils;
import utils.NetworkUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.TireBrandFilterItem;

public final class TireBrandFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener{
    public interface TireBrandSelectListener {
        /**
         * branchIds comes from getSelectedBranchIds, not from the getSelectedIds string that
         * applySelection validates and saves.
         */
        void onTireBrandSelected(String companyIds, String branchIds, int tireBrandId);
    }

    private final TireBrandFilterBinding binding;
    private final TireBrandSelectListener selectListener;

    private ArrayList<TireBrandFilterItem> tireBrandItems = new ArrayList<>();
    private ArrayList<TireBrandFilterItem> filteredTireBrandItems = new ArrayList<>();
    private TireBrandAdapter tireBrandAdapter;
    /**
     * Last accepted brand id, written back into the adapter when the dialog closes without
     * applying.
     */
    private int selectedTireBrandId;

    public TireBrandFilterDialog(FragmentActivity context, TireBrandSelectListener listener) {
        super(context);
        this.selectListener = listener;

        // Only inflates here. The content view, listeners and tireBrandAdapter are set up in
        // onCreate, so methods using the adapter need the dialog to have been created.
        this.binding = TireBrandFilterBinding.inflate(LayoutInflater.from(context));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }


    private void setupViews() {
        setContentView(binding.getRoot());

        setSearchView(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchView.setOnQueryTextListener(new QueryListener());

        tireBrandAdapter = new TireBrandAdapter(getActivity());

        binding.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applySelection();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> applyAndClose());

        refreshAdapters();

        // Loads the rows held by the application instance. This load also takes the first snapshot
        // that a later close without applying restores.
        setTireBrandItems(VTSApplication.Companion.getInstance().getTireBrandItems());

        // The brand id selected right after loading counts as accepted until the first apply.
        selectedTireBrandId = tireBrandAdapter.getSelectedId();

        // Checking the company button fires onCheckedChanged, which puts the company adapter into
        // the list.
        binding.rbCompany.setChecked(true);

        setOnDataLoaded(new RefreshCompanyTabAction());
    }

    /**
     * Wraps updateTabTitles in the callback type that setOnDataLoaded takes. The value returned by
     * invoke() is the one that type expects.
     */
    private final class RefreshCompanyTabAction extends Lambda<Unit> implements Function0<Unit> {
        RefreshCompanyTabAction() {
            super(0);
        }

        public final void run() {
            updateTabTitles();
        }

        @Override
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }
    }

    /**
     * Clears the adapter before adding a fresh list copy. The snapshot is built from new
     * TireBrandFilterItem objects, so changes to the adapter's items cannot reach it.
     */
    private void setTireBrandItems(ArrayList<TireBrandFilterItem> installationTypeItemsNew) {
        tireBrandAdapter.clear();
        tireBrandItems = new ArrayList<>(installationTypeItemsNew);
        tireBrandAdapter.addItems(tireBrandItems);

        // keep a separate copy of the items to restore when the dialog is closed without applying
        filteredTireBrandItems = new ArrayList<>();
        for (TireBrandFilterItem item : tireBrandItems) {
            TireBrandFilterItem newItem = new TireBrandFilterItem();
            newItem.setTireBrandName(item.getTireBrandName());
            newItem.setTireBrandId(item.getTireBrandId());
            newItem.setChecked(item.isChecked());
            filteredTireBrandItems.add(newItem);
        }
    }

    /**
     * Only company and branch ids must be non-empty; the tire brand id is not checked.
     */
    private void applySelection() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        int tireBrandId = tireBrandAdapter.getSelectedId();
        String branchIds = getBranchAdapter().getSelectedIds();

        if ("".equals(companyIds)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_company));
            return;
        }

        if ("".equals(branchIds)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_branch));
            return;
        }

        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context context = this.getContext();

        if (!networkUtils.isNetworkAvailable(context)) {
            Toast.makeText(
                    getContext(),
                    getContext().getString(R.string.no_internet),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectListener != null) {
            setFilterChanged(false);
            setSelectedCompanyIds(companyIds);
            setSelectedBranchIds(branchIds);

            setSavedCompanyIds(companyIds);
            setSavedBranchIds(branchIds);

            // Kept so that applyAndClose can restore this brand after later unapplied changes.
            this.selectedTireBrandId = tireBrandId;

            selectListener.onTireBrandSelected(companyIds, getBranchAdapter().getSelectedBranchIds(), tireBrandId);

            AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

            if (this.isShowing()) {
                this.dismiss();
            }

            // Copies the current rows and reloads them, which also retakes the snapshot. A brand
            // ticked at apply time therefore stays ticked after a later close without applying.
            ArrayList<TireBrandFilterItem> copy = new ArrayList<>();
            for (TireBrandFilterItem item : tireBrandItems) {
                TireBrandFilterItem newItem = new TireBrandFilterItem();
                newItem.setTireBrandName(item.getTireBrandName());
                newItem.setTireBrandId(item.getTireBrandId());
                newItem.setChecked(item.isChecked());
                copy.add(newItem);
            }
            refreshAdapters();
            setTireBrandItems(copy);
        }
    }

    /**
     * Discards unapplied changes. It restores the tire brand id and items last accepted by
     * applySelection, or loaded in setupViews, and ticks again the company and branch ids saved
     * at the last apply. Both the toolbar navigation button and back press lead here.
     */
    private void applyAndClose() {
        getAllSelectedState().setValue(isAllSelected() && !AppUtils.Companion.isRestricted());

        // Puts back the brand accepted at the last apply, or the one read after loading.
        tireBrandAdapter.setSelectedId(this.selectedTireBrandId);

        setSelectedCompanyIds(getSavedCompanyIds());
        setSelectedBranchIds(getSavedBranchIds());

        // Copies the snapshot so the adapter is not handed the snapshot's own objects.
        // setTireBrandItems then takes a new snapshot from the same values.
        ArrayList<TireBrandFilterItem> copy = new ArrayList<>();
        for (TireBrandFilterItem item : filteredTireBrandItems) {
            TireBrandFilterItem newItem = new TireBrandFilterItem();
            newItem.setTireBrandName(item.getTireBrandName());
            newItem.setTireBrandId(item.getTireBrandId());
            newItem.setChecked(item.isChecked());
            copy.add(newItem);
        }
        refreshAdapters();
        setTireBrandItems(copy);

        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        if (this.isShowing()) {
            this.dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        // A null group or an id that matches no tab leaves the list adapter unchanged. Unlike the
        // live tracking dialog, tab titles are not refreshed here.
        Integer resID = group != null ? group.getCheckedRadioButtonId() : null;
        if (resID != null && resID == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Posted, so the scroll runs after the RecyclerView has laid out the company adapter.
            binding.recyclerView.post(this::scrollToSelected);
        } else if (resID != null && resID == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else if (resID != null && resID == R.id.rbTireBrand) {
            tireBrandAdapter.resetFilter();
            binding.recyclerView.setAdapter(tireBrandAdapter);
        }
    }

    private void scrollToSelected() {
        // Scrolls only when exactly one company is ticked.
        if (getCompanyAdapter().getSelectedCount() == 1) {
            int pos = getCompanyAdapter().getSelectedPosition();
            binding.recyclerView.scrollToPosition(pos);
        }
    }

    private void updateTabTitles() {
        binding.rbCompany.setText(
                getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(
                getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        // The tire brand tab shows only its label, with no selected count.
        binding.rbTireBrand.setText(
                getActivity().getString(R.string.tire_brand));
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Unlike the live tracking dialog, the query is not stored. It only filters the
            // adapter of the current tab, and any tab other than company or branch counts as tire
            // brand.
            Filter filter;
            FilterCompleteListener listener;

            int selectedId = binding.radioGroup.getCheckedRadioButtonId();
            if (selectedId == R.id.rbCompany) {
                filter = getCompanyAdapter().getFilter();
                listener = new FilterCompleteListener();
            } else if (selectedId == R.id.rbBranch) {
                filter = getBranchAdapter().getFilter();
                listener = new FilterCompleteListener();
            } else {
                filter = tireBrandAdapter.getFilter();
                listener = new FilterCompleteListener();
            }
            filter.filter(newText, listener);
            return true;
        }
    }

    private final class FilterCompleteListener implements android.widget.Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Shows the no-data view only when the filter result is empty.
            binding.noDataLayout.noDataView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dismiss() {
        // Clears the query and keyboard on every dismiss, so the next show starts unfiltered.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // applyAndClose checks isShowing, so it dismisses only if super has not already done so.
        applyAndClose();
    }

    /**
     * Exposes the binding created in the constructor; its views are wired only after onCreate.
     */
    public final TireBrandFilterBinding getBinding() {
        return binding;
    }
}
