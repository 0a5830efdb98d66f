/*
 * Lets the user pick companies, branches, drivers and ratings, with a radio group swapping one
 * recycler view between four adapters; the company and branch adapters come from BaseDialog. Each
 * company or branch change rebuilds the driver list from the drivers given to addDrivers, narrowed
 * by the picked ids, with checks taken from lastSelectedIds. The apply item runs submitFilter,
 * which validates, saves the picks and reports them to the listener. The navigation icon and back
 * run closeFilter, which rolls the adapters back to the saved picks. Ids travel as comma-joined
 * strings.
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

import com.eagleeye.gps.R;

import filter.DriverFilterAdapter;
import filter.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.binding.DriverFilterBinding;

import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;

import utils.AppUtils;
import utils.NetworkUtils;

public final class DriverFilterDialog4
        extends BaseDialog
        implements RadioGroup.OnCheckedChangeListener, DriverFilterAdapter.ChildCheckListener, SelectableAdapter.SelectableAdapterListener {
    private final DriverFilterListener listener;
    private final DriverFilterBinding binding;
    private DriverFilterAdapter driverAdapter;
    private SelectableAdapter ratingAdapter;
    /**
     * Every driver given to addDrivers; updateDriverList sets the check flag on these same
     * objects.
     */
    private ArrayList<DriverItem.Driver> drivers;
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> ecoSummaries;
    /**
     * Driver ids of the last successful submit, "0" until then; closeFilter copies them back into
     * lastSelectedIds.
     */
    private String selectedDriverIds;
    /**
     * Driver picks not yet submitted. onChildCheck updates them, and a real company or branch
     * change resets them to "0", which makes updateDriverList check every listed driver.
     */
    private String lastSelectedIds;
    /**
     * Rating values in force, taken from the rating adapter at construction and on submit, and
     * reapplied by closeFilter.
     */
    private String ratingFilter;

    public interface DriverFilterListener {
        void onFilterApplied(String companyIds, String branchIds, String driverIds, String rating);
    }


    public DriverFilterDialog4(FragmentActivity context,DriverFilterListener listener) {
        super(context);

        this.listener=listener;

        drivers = new ArrayList<>();
        ecoSummaries = new ArrayList<>();

        selectedDriverIds = "0";
        lastSelectedIds = "0";
        ratingFilter="";

        binding = DriverFilterBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());

        setSearchView(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(manager);

        binding.layoutToolbar.toolbar.setTitle(getActivity().getString(R.string.filter));

        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId()==R.id.menu_apply){
                submitFilter();
            }
            return false;
        });
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> {
            closeFilter();
        });

        getCompanyAdapter().setSingleChoice(false);
        getBranchAdapter().setSingleChoice(false);

        driverAdapter = new DriverFilterAdapter(getActivity());
        driverAdapter.setSingleChoice(false);

        ratingAdapter = new SelectableAdapter(getActivity());

        driverAdapter.setChildCheckListener(this);
        ratingAdapter.setSelectableAdapterListener(this);
        getCompanyAdapter().setOnCompanyChangeListener(this);
        getBranchAdapter().setOnBranchChangeListener(this);

        driverAdapter.setItemMapper(new DriverNameFormatter());

        ratingAdapter.setItemMapper(new EcoTitleFormatter());

        // loadRatings calls ratingAdapter.resetFilter, so it has to run after the adapter is
        // created above.
        ratingAdapter.setItems(loadRatings());

        ratingFilter = ratingAdapter.getSelectedValues();

        refreshAdapters();
        // Checked last, once every adapter is wired, so the radio listener registered earlier
        // fires and attaches the company list.
        binding.rbCompany.setChecked(true);
    }

    /**
     * Appends without removing duplicates, so the same data given twice lists each driver twice;
     * the driver tab is rebuilt at once against the current picks.
     */
    public final void addDrivers(ArrayList<DriverItem.Driver> driverData) {
        drivers.addAll(driverData);
        updateDriverList();
    }



    /**
     * Checks company, branch and driver ids in that order and shows a message for the first empty
     * one; an empty branch or driver list yields "" and so blocks the submit. Offline, a toast is
     * shown, nothing is saved and the dialog stays open.
     */
    private void submitFilter() {

        String companyIds = getCompanyAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getAllItems().isEmpty()?"":getBranchAdapter().getSelectedIds();
        String driverIds = driverAdapter.getAllItems().isEmpty()?"":driverAdapter.getSavedIds();
        ratingFilter = ratingAdapter.getSelectedValues();

        if (companyIds.equals("")) {
            String message = getContext().getString(R.string.please_select_company);
            AppUtils.vehicleTypeUtils.showMessage(getContext(), message);
        } else if (branchIds.equals("")) {
            String message = getContext().getString(R.string.please_select_branch);
            AppUtils.vehicleTypeUtils.showMessage(getContext(), message);
        } else if(driverIds.equals("")) {
            String message = getContext().getString(R.string.please_select_driver);
            AppUtils.vehicleTypeUtils.showMessage(getContext(), message);
        } else {
            if(NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                setCloseNotificationEnabled(false);

                selectedDriverIds = driverIds;
                lastSelectedIds = driverIds;

                setSavedCompanyIds(companyIds);
                setSavedBranchIds(branchIds);
                setSelectedCompanyIds(companyIds);
                setSelectedBranchIds(branchIds);

                if(listener!=null) {
                    listener.onFilterApplied(companyIds,branchIds,selectedDriverIds,Intrinsics.areEqual(ratingFilter,"0")?"All":ratingFilter);
                }

                AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                // The rating list is rebuilt with every entry checked; the submitted value stays
                // in ratingFilter for closeFilter to reapply.
                refreshAdapters();
                ratingAdapter.setItems(loadRatings());
            } else {
                Toast.makeText(getContext(),getContext().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void closeFilter() {
        // The listener gets true only while close notification is enabled and not suppressed
        // through AppUtils, so after any successful submit it gets false.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());

        ratingAdapter.setSelectedValues(ratingFilter);
        // Only the first id of each saved list is passed: saved "3,7" selects 3, and "0" selects
        // 0.
        getCompanyAdapter().setSelectedIdAndNotify(firstId(getSavedCompanyIds()));
        getBranchAdapter().setSelectedIdAndNotify(firstId(getSavedBranchIds()));
        driverAdapter.setSelectedIdAndNotify(firstId(selectedDriverIds));

        setSelectedCompanyIds(getSavedCompanyIds());
        setSelectedBranchIds(getSavedBranchIds());

        // Drops unsubmitted driver checks, so the next driver list rebuild shows the committed
        // ones.
        lastSelectedIds = selectedDriverIds;
        refreshAdapters();
        ratingAdapter.setItems(loadRatings());
        // Applied again because loadRatings has just checked every rating, hiding the committed
        // picks.
        ratingAdapter.setSelectedValues(ratingFilter);
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) dismiss();
    }

    @Override
    public void onChildCheck() {
        // Keeps the current driver checks so a rebuild without a real company or branch change
        // shows them again.
        lastSelectedIds = driverAdapter.getSavedIds();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every tab switch clears the search text first, so a query typed on one tab does not
        // filter the next.
        binding.searchView.setQuery("",false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.layoutNoData.noDataView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId()== R.id.rbCompany) {
            getCompanyAdapter().clearFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scrolls only when exactly one entry is selected; otherwise no scroll is made.
            if (getCompanyAdapter().getSelectedCount() == 1) binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
        } else if (radioGroup.getCheckedRadioButtonId()== R.id.rbBranch){
            getBranchAdapter().clearFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
            if (getBranchAdapter().getSelectedCount() == 1) binding.recyclerView.scrollToPosition(getBranchAdapter().getSelectedPosition());
        } else if (radioGroup.getCheckedRadioButtonId()== R.id.rbDriver){
            driverAdapter.clearFilter();
            binding.recyclerView.setAdapter(driverAdapter);
            if (driverAdapter.getSelectedCount() == 1) binding.recyclerView.scrollToPosition(driverAdapter.getSelectedPosition());
        } else if (radioGroup.getCheckedRadioButtonId()== R.id.rbRating){
            binding.searchView.setVisibility(View.GONE);
            ratingAdapter.resetFilter();
            binding.recyclerView.setAdapter(ratingAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeFilter();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("",false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBranchChanged(boolean isSilence) {
        // Case-insensitive compare; only a real change of branch ids resets the driver picks to
        // "0", so every driver of the new branches starts checked.
        if (!StringsKt.equals(getSelectedBranchIds(), getBranchAdapter().getSelectedIds(), true)) {
            lastSelectedIds = "0";
            setSelectedBranchIds(getBranchAdapter().getSelectedIds());
        }
        // refreshes with the default argument
        refreshSelection(false);
        updateDriverList();
    }

    @Override
    public void onCompanyChanged(boolean isSilence) {
        // A real company change also resets branches and drivers to "0": going from "3" to "3,5"
        // selects all branches and checks every listed driver.
        if (!StringsKt.equals(getSelectedCompanyIds(), getCompanyAdapter().getSelectedIds(), true)) {
            setSelectedBranchIds("0");
            lastSelectedIds = "0";
            setSelectedCompanyIds(getCompanyAdapter().getSelectedIds());
        }
        refreshSelection(true);
        updateDriverList();
    }

    @Override
    public void show() {
        super.show();
        // An empty query shows the whole rating list each time the dialog opens.
        ratingAdapter.getFilter().filter("");
    }

    /**
     * Branch ids decide which drivers are listed unless they are "0": then company ids decide, and
     * with both "0" every driver is listed. Example: branches "4,9" keep drivers of branch 4 or 9;
     * branches "0" with companies "2" keep drivers of company 2. Ids compare as strings.
     */
    private final void updateDriverList() {
        List<String> branchIds = StringsKt.split(getBranchAdapter().getSelectedIds(), new String[]{","}, false, 0);
        List<String> companyIds = StringsKt.split(getCompanyAdapter().getSelectedIds(), new String[]{","}, false, 0);

        ArrayList<DriverItem.Driver> driverList = new ArrayList<>();

        for (DriverItem.Driver driver : drivers) {
            if (branchIds.contains(String.valueOf(driver.getBranchId()))) {
                driverList.add(driver);
            }
        }

        // "0" stands for all companies or all branches
        if (Intrinsics.areEqual(getBranchAdapter().getSelectedIds(), "0") && Intrinsics.areEqual(getCompanyAdapter().getSelectedIds(), "0")) {
            driverList = new ArrayList<>(drivers);
        } else if (Intrinsics.areEqual(getBranchAdapter().getSelectedIds(), "0")) {
            driverList = new ArrayList<>();
            for (DriverItem.Driver driver : drivers) {
                if (companyIds.contains(String.valueOf(driver.getCompanyId()))) {
                    driverList.add(driver);
                }
            }
        }

        // With "0" every listed driver is checked; otherwise "12,15" checks drivers 12 and 15 and
        // unchecks the rest.
        if (StringsKt.equals(lastSelectedIds, "0", true)) {
            for (DriverItem.Driver driver : driverList) {
                driver.setCheck(true);
            }
        } else {
            List<String> selectedIds = StringsKt.split(lastSelectedIds, new String[]{","}, false, 0);
            for (DriverItem.Driver driver : driverList) {
                driver.setCheck(selectedIds.contains(String.valueOf(driver.getDriverId())));
            }
        }

        driverAdapter.setFilterItems(driverList);
        driverAdapter.setSelectedIdAndNotify(firstId(lastSelectedIds));
    }

    /** The first id of comma-joined ids, or 0 (all) when there is none: "3,7" gives 3. */
    private static int firstId(String ids) {
        // A leading comma leaves the first part empty, so ",5" gives 0; a part that is not an
        // integer makes parseInt throw NumberFormatException.
        String first = ids.split(",")[0];
        return first.isEmpty() ? 0 : Integer.parseInt(first);
    }


    /**
     * Pairs rating_title and rating_value by index, so rating_value needs at least as many
     * entries; every entry starts checked. The same list object is cleared and returned on each
     * call.
     */
    private final ArrayList<ValmeDorSummaryItem.ValmeDorSummary> loadRatings() {
        ecoSummaries.clear();
        ratingAdapter.resetFilter();

        String[] titles = getContext().getResources().getStringArray(R.array.rating_title);
        String[] values = getContext().getResources().getStringArray(R.array.rating_value);

        for (int i = 0; i < titles.length; i++) {
            ValmeDorSummaryItem.ValmeDorSummary valmeDorSummary = new ValmeDorSummaryItem.ValmeDorSummary();
            String title = titles[i];
            valmeDorSummary.setFilterTitle(title);
            String value = values[i];
            valmeDorSummary.setFilterValue(value);
            valmeDorSummary.setCheck(true);
            ecoSummaries.add(valmeDorSummary);
        }

        return ecoSummaries;

    }


    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.vehicleTypeUtils.hideKeyboard(getActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Filters whichever tab is checked; a FilterResultListener then toggles the no-data
            // view.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbDriver:
                    driverAdapter.getFilter().filter(query, new FilterResultListener());
                    break;
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new FilterResultListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query,new FilterResultListener());
                    break;
                case R.id.rbRating:
                    ratingAdapter.getFilter().filter(query, new FilterResultListener());
                    break;
            }
            return true;
        }
    }

    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            // Zero matching items shows the no-data view; any other count hides it.
            binding.layoutNoData.noDataView.setVisibility(i==0?View.VISIBLE:View.GONE);
        }
    }

}
