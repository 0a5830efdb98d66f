/*
 * Presents company, branch and device-type tabs sharing one RecyclerView, with every view and
 * listener built in the constructor. A search box filters whichever tab's adapter is showing.
 * Device types arrive through updateDeviceTypes, which keeps the caller's list as sourceTypes and
 * a field-by-field copy as displayedTypes. Apply checks device type, company and branch in that
 * order, then checks the network, stores the company and branch ids and reports them with the
 * device-type ids. Afterwards it refreshes displayedTypes from sourceTypes. Cancel by navigation
 * or back rebuilds the device-type list from copies of displayedTypes and then closes the dialog.
 */
package app.filter;

import android.util.Log;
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

import ui.binding.DeviceFilterBinding2;

import filter.DeviceTypeFilterAdapter;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import welratec.trakzee.models.DeviceTypeItem;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Dialog for filtering by device type, company and branch.
 * Supports search filtering and reports the chosen ids through an apply callback.
 */
public final class DeviceTypeFilterDialog2 extends BaseDialog implements
        RadioGroup.OnCheckedChangeListener,
        DeviceTypeFilterAdapter.ChildCheckListener {

    private final DeviceFilterBinding2 binding;
    private final OnDeviceFilterApplyListener listener;
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    /**
     * Snapshot of the device types as last loaded or applied; cancel restores the list from this.
     */
    private ArrayList<DeviceTypeItem> displayedTypes = new ArrayList<>();
    /**
     * The same list object the adapter was given in updateDeviceTypes, so it reflects changes made
     * in the adapter.
     */
    private ArrayList<DeviceTypeItem> sourceTypes = new ArrayList<>();

    public DeviceTypeFilterDialog2(FragmentActivity context, OnDeviceFilterApplyListener listener) {
        super(context, false);
        this.listener = listener;
        // The layout is inflated in the constructor, so updateDeviceTypes can be called before the
        // dialog is shown.
        DeviceFilterBinding2 deviceFilterBinding2 = DeviceFilterBinding2.inflate(LayoutInflater.from(context));
        binding = deviceFilterBinding2;
        setContentView(deviceFilterBinding2.getRoot());
        setupSearchView(binding.searchView);
        sourceTypes = new ArrayList<>();
        displayedTypes = new ArrayList<>();
        binding.rbPoiType.setText(getHostContext().getString(R.string.device_type));
        binding.radioGroup.setOnCheckedChangeListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        deviceTypeAdapter = new DeviceTypeFilterAdapter(getHostContext());
        // Supplies each item's display text as its device model name.
        deviceTypeAdapter.setLabeler(new DeviceModelLabeler());
        binding.searchView.setOnQueryTextListener(new DeviceSearchQueryListener());
        // Lets adapter check changes call onChildCheck so the tab counts stay current.
        deviceTypeAdapter.setChildCheckListener(this);
        refreshViews();
        binding.layoutToolbar.toolbar.setTitle(getHostContext().getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItem(DeviceTypeFilterDialog2.this, item));
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(DeviceTypeFilterDialog2.this, view));
        // Fires onCheckedChanged, which installs the company adapter as the first visible list.
        binding.rbCompany.setChecked(true);
        setRefreshCallback(() -> {
            updateTitles();
            return Unit.INSTANCE;
        });
    }

    /**
     * Handles toolbar menu items inside the dialog.
     */
    private static final boolean handleMenuItem(DeviceTypeFilterDialog2 dialog, MenuItem it) {
        if (it.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        // Returning false reports the menu click to the toolbar as not consumed.
        return false;
    }

    /**
     * Navigation button restores the previous selection and closes the dialog.
     */
    private static final void handleNavigationClick(DeviceTypeFilterDialog2 dialog, View it) {
        dialog.saveSelection();
    }

    private final void applyFilter() {
        String sCompanyIds = getCompanyAdapter().getSavedIds();
        String sDeviceType = deviceTypeAdapter.getSavedIds();
        String sBranchIds = getBranchAdapter().getCheckedIds();
        // The first empty id string, in the order device type, company, branch, shows its message,
        // and nothing else happens.
        if ("".equals(sDeviceType)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_device_type));
        } else if ("".equals(sCompanyIds)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(sBranchIds)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                Log.e("SSS", "sCompanyIds : " + sCompanyIds);
                // With a null listener, no ids are stored, but the dialog still closes and the
                // snapshot is refreshed.
                if (this.listener != null) {
                    setCompanyIds(sCompanyIds);
                    setBranchIds(sBranchIds);
                    setSelectedCompanyIds(sCompanyIds);
                    setSelectedBranchIds(sBranchIds);
                    // The branch argument comes from getSelectedIds, while validation used the
                    // getCheckedIds string.
                    this.listener.onApply(sCompanyIds, getBranchAdapter().getSelectedIds(), sDeviceType);
                }
                AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                refreshViews();
                // Makes the state just applied the one restored on cancel. For example, loading
                // three types and applying gives displayedTypes three fresh copies of sourceTypes.
                displayedTypes.clear();
                Iterator<DeviceTypeItem> it = this.sourceTypes.iterator();
                while (it.hasNext()) {
                    DeviceTypeItem typeItem = it.next();
                    // Copies the three components into a new item, so later changes to the source
                    // items do not alter the snapshot.
                    displayedTypes.add(new DeviceTypeItem(typeItem.component1(), typeItem.component2(), typeItem.component3()));
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private final void saveSelection() {
        setSelectedCompanyIds(getSelectedCompanyIds());
        setSelectedBranchIds(getSelectedBranchIds());
        refreshViews();
        // The copy is required because updateDeviceTypes clears displayedTypes. Passing
        // displayedTypes itself would empty the list it just received.
        ArrayList<DeviceTypeItem> arrayList = new ArrayList<>();
        Iterator<DeviceTypeItem> it = this.displayedTypes.iterator();
        while (it.hasNext()) {
            DeviceTypeItem typeItem = it.next();
            arrayList.add(new DeviceTypeItem(typeItem.component1(), typeItem.component2(), typeItem.component3()));
        }
        updateDeviceTypes(arrayList);
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private static final void scrollToCompany(DeviceTypeFilterDialog2 dialog) {
        if (dialog.getCompanyAdapter().getSelectedCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.getCompanyAdapter().getSelectedPosition());
        }
    }

    private static final void scrollToDeviceType(DeviceTypeFilterDialog2 dialog) {
        // Scrolls only when exactly one device type is selected.
        if (dialog.deviceTypeAdapter.getSelectedCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.deviceTypeAdapter.getSelectedPosition());
        }
    }

    private final void updateTitles() {
        // The rbPoiType button carries the device-type label; each tab shows its selection count,
        // e.g. "Branch ( 2 )".
        binding.rbPoiType.setText(getContext().getString(R.string.device_type) + " ( " + deviceTypeAdapter.getSelectedCount() + " )");
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    public void onChildCheck() {
        updateTitles();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing without submitting fires onQueryTextChange with an empty query, which resets
        // the current list's filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    public final void updateDeviceTypes(ArrayList<DeviceTypeItem> alAlertType) {
        // Keeps the caller's list by reference and hands the same list to the adapter, so apply
        // copies reflect the adapter's changes.
        this.sourceTypes = alAlertType;
        displayedTypes.clear();
        // The filter is cleared before the new items are set, so the new list is not shown through
        // an old search.
        deviceTypeAdapter.clearFilter();
        deviceTypeAdapter.setFilterItems(alAlertType);
        Iterator<DeviceTypeItem> it = alAlertType.iterator();
        while (it.hasNext()) {
            DeviceTypeItem typeItem = it.next();
            // Builds the cancel snapshot as independent copies of the list just loaded.
            displayedTypes.add(new DeviceTypeItem(typeItem.component1(), typeItem.component2(), typeItem.component3()));
        }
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
        // The checked id already points at the new tab, so the empty query resets the incoming
        // adapter's filter.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        // Hides the no-data text from the previous tab's search; INVISIBLE keeps its layout space.
        binding.layoutNoData.tvNoData.setVisibility(View.INVISIBLE);
        int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
        if (checkedRadioButtonId == R.id.rbCompany) {
            getCompanyAdapter().clearFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Posting defers the scroll until the RecyclerView has taken the new adapter.
            binding.recyclerView.post(() -> scrollToCompany(DeviceTypeFilterDialog2.this));
        } else if (checkedRadioButtonId == R.id.rbPoiType) {
            deviceTypeAdapter.clearFilter();
            binding.recyclerView.setAdapter(deviceTypeAdapter);
            binding.recyclerView.post(() -> scrollToDeviceType(DeviceTypeFilterDialog2.this));
        } else {
            // Any id other than company or device type falls through to the branch adapter.
            getBranchAdapter().clearFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        }
    }

    public interface OnDeviceFilterApplyListener {
        void onApply(String companyIds, String branchIds, String deviceTypeIds);
    }

    private final class DeviceFilterResultListener implements Filter.FilterListener {
        public DeviceFilterResultListener() {
        }

        @Override
        public void onFilterComplete(int i) {
            // Zero matching rows show the no-data text; any other count hides it.
            DeviceTypeFilterDialog2.this.binding.layoutNoData.tvNoData.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class DeviceSearchQueryListener implements SearchView.OnQueryTextListener {
        public DeviceSearchQueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // The query goes to the adapter of whichever tab is checked, with branch as the
            // fallback.
            int checkedRadioButtonId = DeviceTypeFilterDialog2.this.binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbCompany) {
                DeviceTypeFilterDialog2.this.getCompanyAdapter().getFilter().filter(query, new DeviceFilterResultListener());
            } else if (checkedRadioButtonId == R.id.rbPoiType) {
                DeviceTypeFilterDialog2.this.deviceTypeAdapter.getFilter().filter(query, new DeviceFilterResultListener());
            } else {
                DeviceTypeFilterDialog2.this.getBranchAdapter().getFilter().filter(query, new DeviceFilterResultListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Filtering already happens on each keystroke, so submitting only hides the keyboard.
            AppUtils.vehicleTypeUtils.hideKeyboard(DeviceTypeFilterDialog2.this.getHostContext(), DeviceTypeFilterDialog2.this.binding.searchView);
            return true;
        }
    }

}
