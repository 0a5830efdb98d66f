/*
 * Presents a three-tab picker for companies, branches and drivers over one RecyclerView. Changing
 * the radio choice swaps in the matching adapter, and typed search text goes to whichever adapter
 * is shown. Company or branch changes rebuild the driver list, filtered by branch, by company or
 * not at all, and re-mark which drivers are checked. Two driver-id strings are kept: the applied
 * selection and a working one edited while the dialog is open. Applying checks all three levels
 * and the network, stores the result and calls the listener; closing by navigation or back
 * restores the applied state instead.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import filter.DriverFilterAdapter;
import filter.SelectableAdapter;

import base.BaseDialog;

import com.eagleeye.gps.R;

import ui.binding.FilterBinding2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.models.DriverItem;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Dialog for hierarchical filtering of company,
 * branch, and driver with a 3-level RadioGroup UI.
 */
public final class DriverFilterDialog2 extends BaseDialog implements
        RadioGroup.OnCheckedChangeListener,
        DriverFilterAdapter.ChildCheckListener,
        SelectableAdapter.SelectableAdapterListener {

    private final FilterBinding2 binding;
    /**
     * Receives the applied ids; when null, applying still stores the selection but informs no one.
     */
    private final SelectionListener listener;

    /**
     * Full driver list, grown only by addDrivers; refreshDriverList copies the matching entries
     * from it into the driver adapter.
     */
    private ArrayList<DriverItem.Driver> drivers = new ArrayList<DriverItem.Driver>();
    private DriverFilterAdapter driverAdapter;

    /**
     * selectedDriverId holds the last applied driver ids and checkedDriverIds the working ones;
     * the value "0" makes refreshDriverList mark every listed driver checked.
     */
    private String selectedDriverId = "0", checkedDriverIds = "0";

    /**
     * Callback interface to deliver the selected company, branch, and driver IDs.
     */
    public interface SelectionListener {
        void onSelectionApplied(@NonNull String companyIds, @NonNull String branchIds, @NonNull String driverIds);
    }

    public DriverFilterDialog2(@NonNull FragmentActivity context, SelectionListener listener) {
        super(context);
        this.listener = listener;
        binding = FilterBinding2.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setupSearchView(binding.searchView);

        // The radio listener is attached before the driver button is checked at the end of the
        // constructor, so that check can reach onCheckedChanged and install an adapter.
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.toolbarContainer.toolbar.setTitle(getHostContext().getString(R.string.filter));

        binding.toolbarContainer.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarContainer.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false; // Returning false allows the event to propagate
        });
        // The navigation icon discards unapplied changes through commitSelection rather than
        // applying them.
        binding.toolbarContainer.toolbar.setNavigationOnClickListener(view -> commitSelection());

        // All three lists allow several checked items, which is why ids travel as comma-joined
        // strings.
        getCompanyAdapter().setSingleMode(false);
        getBranchAdapter().setSingleMode(false);

        driverAdapter = new DriverFilterAdapter(getHostContext());
        driverAdapter.setSingleMode(false);

        driverAdapter.setChildCheckListener(this);
        getCompanyAdapter().setOnCompanyChangeListener(this);
        getBranchAdapter().setOnBranchChangeListener(this);

        // Gives the driver adapter each driver's name as the string it maps that driver to.
        driverAdapter.setItemMapper(new DriverNameMapper());

        // Adapters and listeners must be configured before this refresh so it works on the
        // finished setup.
        refreshSelection();

        // Checking the driver button last opens the dialog on the driver list if it was not
        // already checked.
        binding.driverRadioButton.setChecked(true);
    }

    /**
     * Reads the three selections, shows a toast for the first empty level in company, branch,
     * driver order, and applies only when all are present and the network is up.
     */
    private void applyFilter() {
        String checkedCompanies = getCompanyAdapter().getSelectedIds();

        String checkedBranches;
        // Emptiness is judged from the selected items rather than the id string, so an empty
        // branch selection always becomes "" here.
        if(getBranchAdapter().getSelectedItems().isEmpty()){
            checkedBranches = "";
        }else{
            checkedBranches = getBranchAdapter().getSelectedIds();
        }

        String checkedDrivers;
        if(driverAdapter.getSelectedItems().isEmpty()){
            checkedDrivers = "";
        }else{
            // Driver ids come from getSavedIds, the same source onChildCheck copies into
            // checkedDriverIds.
            checkedDrivers = driverAdapter.getSavedIds();
        }

        if (Intrinsics.areEqual(checkedCompanies, "")) {
            AppUtils.messenger.showToast(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(checkedBranches, "")) {
            AppUtils.messenger.showToast(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (Intrinsics.areEqual(checkedDrivers, "")) {
            AppUtils.messenger.showToast(getContext(), getContext().getString(R.string.please_select_driver));
        } else {
            // Without a connection nothing is stored and the dialog stays open with a toast.
            if (NetworkUtils.INSTANCE.isConnected(getContext())) {
                setSelectionChanged(false);

                // Both driver strings take the applied value, so a later refresh or close
                // re-checks exactly these drivers.
                selectedDriverId = checkedDriverIds = checkedDrivers;

                // Applied and current ids are stored before the listener runs, so code reacting to
                // the callback already sees them.
                setAppliedCompanyIds(checkedCompanies);
                setAppliedBranchIds(checkedBranches);
                setCurrentCompanyIds(checkedCompanies);
                setCurrentBranchIds(checkedBranches);

                if (listener != null) {
                    listener.onSelectionApplied(checkedCompanies, checkedBranches, selectedDriverId);
                }

                AppUtils.messenger.hideKeyboard(getContext(),binding.searchView);
                if (isShowing()) {
                    dismiss();
                }

                // Refreshing after dismissal rebuilds the selection from the values just stored.
                refreshSelection();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Restores the last applied selection and closes the dialog.
     */
    private void commitSelection() {
        // The close listener is told to notify only when notification is enabled here and not
        // suppressed app-wide.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());

        // Each adapter gets only the first applied id, or 0 when the string is empty, through
        // firstId.
        getCompanyAdapter().setSelectedIdAndNotify(firstId(getAppliedCompanyIds()));

        // The branch adapter is set with setSelectedId, not the notify variant used for company
        // and driver.
        getBranchAdapter().setSelectedId(firstId(getAppliedBranchIds()));
        driverAdapter.setSelectedIdAndNotify(firstId(selectedDriverId));

        setCurrentCompanyIds(getAppliedCompanyIds());
        setCurrentBranchIds(getAppliedBranchIds());

        // Dropping the working driver ids makes later refreshes use the applied ones again.
        checkedDriverIds = selectedDriverId;

        refreshSelection();

        AppUtils.messenger.hideKeyboard(getContext(), binding.searchView);

        // The isShowing guard skips dismiss when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Adds driver data and updates the list.
     *
     * @param driverData new driver data to add
     */
    public void addDrivers(@NonNull ArrayList<DriverItem.Driver> driverData) {
        // Appends without removing duplicates, then rebuilds the visible list under the current
        // company and branch choice.
        this.drivers.addAll(driverData);
        refreshDriverList();
    }

    /**
     * Handles selection changes in the company list.
     */
    @Override
    public void onCompanySelected(boolean notify) {
        // The case-insensitive comparison ignores callbacks that leave the company ids unchanged;
        // a real change resets the driver checks to all and the stored branch ids to "0".
        if(!StringsKt.equals(getCurrentCompanyIds(),getCompanyAdapter().getSelectedIds(),true)){
            checkedDriverIds = "0";
            setCurrentBranchIds("0");
            setCurrentCompanyIds(getCompanyAdapter().getSelectedIds());
        }
        setCompanyChanged(true);
        // Runs on every callback, changed or not, so the driver list always follows the adapter
        // selections.
        refreshDriverList();
    }

    /**
     * Handles selection changes in the branch list.
     */
    @Override
    public void onBranchSelected(boolean notify) {
        // Same pattern as for companies, but only the driver checks are reset; the stored company
        // ids stay.
        if(!StringsKt.equals(getCurrentBranchIds(),getBranchAdapter().getSelectedIds(),true)){
            checkedDriverIds = "0";
            setCurrentBranchIds(getBranchAdapter().getSelectedIds());
        }
        setBranchChanged(true);
        refreshDriverList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // commitSelection runs after the base handling and dismisses only if the dialog is still
        // showing.
        commitSelection();
    }

    /**
     * Handles radio button selection changes (Company / Branch / Driver).
     *
     * @param group     the RadioGroup whose selection changed
     * @param checkedId the ID of the newly selected radio button
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clear previous query
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.messenger.hideKeyboard(getContext(),binding.searchView);

        // Show search view and hide dummy text
        binding.searchView.setVisibility(View.VISIBLE);
        binding.emptyContainer.emptyView.setVisibility(View.INVISIBLE);

        // Each branch clears the adapter's previous filter, so the new tab shows its full list to
        // match the emptied query.
        if (group.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().clearFilter();

            // Set company list adapter
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scroll to the selected position if only one item is selected
            if (getCompanyAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
            }
        } else if (group.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().clearFilter();

            // Set branch list adapter
            binding.recyclerView.setAdapter(getBranchAdapter());
            // Scroll to the selected position if only one item is selected
            if (getBranchAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getBranchAdapter().getSelectedPosition());
            }
        } else if (group.getCheckedRadioButtonId() == R.id.rbDriver) {
            driverAdapter.clearFilter();

            // Set driver list adapter
            binding.recyclerView.setAdapter(driverAdapter);
            // Scroll to the selected position if only one item is selected
            if (driverAdapter.getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(driverAdapter.getSelectedPosition());
            }
        }
    }

    @Override
    public void onChildCheck() {
        // Keeps the working driver ids in step with the adapter so a later company or branch
        // change re-checks them.
        checkedDriverIds = driverAdapter.getSavedIds();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the query after closing leaves no search text for the next time the dialog is
        // shown.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.messenger.hideKeyboard(getContext(),binding.searchView);
    }
    /**
     * Updates the adapter with filtered drivers.
     */
    private void refreshDriverList() {
        // Splits ids on commas: branch ids "4,9" keep drivers whose branch id is 4 or 9.
        List<String> checkedBranches = StringsKt.split(getBranchAdapter().getSelectedIds(), new String[]{","}, false,0);
        List<String> checkedCompanies = StringsKt.split(getCompanyAdapter().getSelectedIds(), new String[]{","}, false,0);

        Iterable<DriverItem.Driver> filteredDrivers = drivers;
        ArrayList<DriverItem.Driver> destination = new ArrayList<>();
        for (DriverItem.Driver element : filteredDrivers) {
            if (checkedBranches.contains(String.valueOf(element.getBranchId()))) {
                destination.add(element);
            }
        }

        // The branch filter above is replaced when branch ids are "0": with company ids also "0"
        // every driver is listed, otherwise drivers are kept by company id, so company "2" keeps
        // drivers whose company id is 2.
        if(Intrinsics.areEqual(getBranchAdapter().getSelectedIds(),"0") && Intrinsics.areEqual(getCompanyAdapter().getSelectedIds(),"0")){
            destination = new ArrayList<>(drivers);
        }else if(Intrinsics.areEqual(getBranchAdapter().getSelectedIds(),"0")){
            filteredDrivers = drivers;
            destination = new ArrayList<>();
            for (DriverItem.Driver element : filteredDrivers) {
                if (checkedCompanies.contains(String.valueOf(element.getCompanyId()))) {
                    destination.add(element);
                }
            }
        }

        // "0", in any letter case, checks every listed driver; otherwise a driver is checked only
        // if its id is in the comma-joined list, so "5,11" checks drivers 5 and 11 and clears the
        // rest.
        if (StringsKt.equals(checkedDriverIds, "0", true)) {
            Iterable<DriverItem.Driver> driverItems = destination;
            Collection<Unit> devicesCheck = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(driverItems, 10));
            Iterator<DriverItem.Driver> iterator = driverItems.iterator();

            while (iterator.hasNext()) {
                iterator.next().setCheck(true);
                devicesCheck.add(Unit.INSTANCE);
            }
        } else {
            List<String> checkedDrivers = StringsKt.split(checkedDriverIds, new String[]{","}, false,0);
            Iterable<DriverItem.Driver> driverItems = destination;
            Collection<Unit> devicesCheck = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(driverItems, 10));

            for (DriverItem.Driver driver : driverItems) {
                driver.setCheck(checkedDrivers.contains(String.valueOf(driver.getDriverId())));
                devicesCheck.add(Unit.INSTANCE);
            }
        }

        // Items are set before the selected id so the id refers to the new list.
        driverAdapter.setFilterItems(destination);
        driverAdapter.setSelectedIdAndNotify(firstId(checkedDriverIds));
    }

    /** The first id of comma-joined ids, or 0 (all) when there is none: "3,7" gives 3. */
    private static int firstId(String ids) {
        String first = ids.split(",")[0];
        // Integer.parseInt throws NumberFormatException when the first token is not a plain
        // integer.
        return first.isEmpty() ? 0 : Integer.parseInt(first);
    }

    /**
     * Listener for search query text changes and submission.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard; filtering already happens as the text changes,
            // and returning true marks the submit as handled.
            AppUtils.messenger.hideKeyboard(getHostContext(),binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Text goes only to the adapter of the checked tab; with no tab checked nothing is
            // filtered.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {

                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(newText, new FilterCompleteListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(newText, new FilterCompleteListener());
                    break;
                case R.id.rbDriver:
                    driverAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    break;
            }
            return true;
        }
    }

    /**
     * Shows/hides dummy text when filtering is complete.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Zero matches shows the empty view; any match removes it from layout with GONE,
            // unlike the INVISIBLE set when tabs change.
            binding.emptyContainer.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
