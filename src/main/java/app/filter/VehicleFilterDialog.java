/*
 * Shows a vehicle filter dialog with tabs for company, branch, vehicle and a two-entry mode list,
 * and reports the applied choice through SelectionListener. The company, branch and vehicle
 * adapters, the stored last ids and the data loading come from the base dialog; this class adds
 * the mode adapter, the search routing and the tab labels. Applying validates company, branch and
 * vehicle, records them as the last ids and notifies the listener. Closing without applying
 * restores the last recorded ids and mode.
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
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChangeNotifier;

import base.BaseDialog;

import com.eagleeye.gps.R;
import com.welratec.report.detail.widget.CustomRadioButton;

import filter.CheckItemAdapter;

import java.util.ArrayList;

import model.FilterItem;

import kotlin.Unit;

import ui.binding.VehicleFilterBinding;

import utils.AppUtils;
import utils.NetworkUtils;

public final class VehicleFilterDialog extends BaseDialog
        implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    private final VehicleFilterBinding binding;

    /**
     * Final and set once; when it is null, applying does nothing.
     */
    private final SelectionListener selectionListener;

    /**
     * Entries for the mode tab, filled with two fixed items in the constructor.
     */
    private ArrayList<FilterItem> filterItems;

    private CheckItemAdapter adModeStatus;
    /**
     * Last applied mode; it starts at 0 and is reselected on cancel and whenever labels are
     * refreshed.
     */
    private int countMode;

    public VehicleFilterDialog(
            FragmentActivity context,
            SelectionListener listener) {
        super(context, false);
        this.selectionListener = listener;
        filterItems = new ArrayList<>();

        binding = VehicleFilterBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);
        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                submitSelection();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveAndDismiss());
        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        adModeStatus = new CheckItemAdapter(context);
        adModeStatus.setSingleMode(true);

        // Each mode entry gets a label and a distinct number, 0 for ignition and 1 for speed.
        filterItems.add(new FilterItem(
                context.getString(R.string.FilterIgnition),
                0));
        filterItems.add(new FilterItem(
                context.getString(R.string.speed),
                1));

        adModeStatus.setItems(filterItems);



        adModeStatus.setItemMapper(new FilterItemNameProvider());
        binding.searchView.setOnQueryTextListener(new VehicleSearchListener());

        // Vehicle selection changes call onSelectionChanged, which keeps the object tab's count
        // current.
        getVehicleAdapter().setChangeListener(this);
        refreshData();
        binding.companyRadio.setChecked(true);
        // Whenever the base dialog reports loaded data, the tab counts are redrawn and the stored
        // mode is reselected.
        setOnDataLoadedListener(() -> {
            updateLabels();
            return Unit.INSTANCE;
        });
    }

    private final class VehicleSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting only hides the keyboard; filtering already happens as the text changes.
            AppUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            final CustomRadioButton radioButton = (CustomRadioButton) binding.rgGrpFilter.findViewById(binding.rgGrpFilter.getCheckedRadioButtonId());
            // Any checked id other than branch, company or mode, including none, filters the
            // vehicle list.
            switch (binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query, new VehicleFilterListener());
                    break;
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new VehicleFilterListener());
                    break;
                case R.id.rbCountMode:
                    adModeStatus.getFilter().filter(query, new VehicleFilterListener());
                    break;
                default:
                    getVehicleAdapter().getFilter().filter(query, new VehicleFilterListener());
                    break;
            }
            return true;
        }
    }

    private final class VehicleFilterListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            binding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void submitSelection() {
        String companyId = getCompanyAdapter().getSelectedId();
        String branchId = getBranchAdapter().getSelectedId();
        String objectId = getVehicleAdapter().getSelectedId();
        // The mode id is parsed to an int before the other checks run.
        int mode = Integer.parseInt(adModeStatus.getSelectedId());

        if ("".equals(companyId)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchId)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_branch));
        } else if ("".equals(objectId)) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_vehicle));
        } else {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                // State is recorded and the dialog closed only when a listener exists.
                if (selectionListener != null) {
                    countMode = mode;
                    // These last ids are what saveAndDismiss restores later, so they must be set
                    // before the dialog can close.
                    setLastCompanyId(companyId);
                    setLastBranchId(branchId);
                    setLastVehicleId(objectId);
                    selectCompany(companyId);
                    selectBranch(branchId);
                    selectVehicle(objectId);
                    selectionListener.onSelected(companyId, branchId, objectId, mode);
                    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    // Reloads after closing so the base dialog's data matches the ids just
                    // applied.
                    refreshData();
                }
            } else {
                Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.no_internet),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Restores the last applied selection before closing.
    private void saveAndDismiss() {
        // Marks the filter as applied only if one is in effect and the user is not a
        // single-vehicle user.
        getFilterState().setApplied(isFilterApplied() && !AppUtils.Companion.isSingleVehicleUser());
        // Reverts the mode, company, vehicle and branch choices to the last applied values,
        // dropping any unapplied picks.
        adModeStatus.setSelectedId(countMode);
        selectCompany(getLastCompanyId());
        selectVehicle(getLastVehicleId());
        selectBranch(getLastBranchId());
        refreshData();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyState.emptyView.setVisibility(View.INVISIBLE);
        binding.searchView.setVisibility(View.VISIBLE);
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbBranch:
                getBranchAdapter().resetFilter();
                binding.recyclerView.setAdapter(getBranchAdapter());
                break;
            case R.id.rbCompany:
                getCompanyAdapter().resetFilter();
                binding.recyclerView.setAdapter(getCompanyAdapter());
                // Posted so the scroll runs on a later main-thread pass, after the newly set
                // adapter has been handed to the list.
                binding.recyclerView.post(() -> {
                    // Scrolls only when exactly one company is selected.
                    if (getCompanyAdapter().getSelectedCount() == 1) {
                        binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
                    }
                });
                break;
            case R.id.rbCountMode:
                adModeStatus.resetFilter();
                binding.recyclerView.setAdapter(adModeStatus);
                break;
            default:
                getVehicleAdapter().resetFilter();
                binding.recyclerView.setAdapter(getVehicleAdapter());
                break;
        }
    }

    @Override
    public void onSelectionChanged() {
        // Example: with 3 vehicles selected the tab reads "<object label> ( 3 )".
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
    }

    private void updateLabels() {
        // Each tab label shows its adapter's selected count in parentheses; the mode tab's label
        // is left as it is.
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        adModeStatus.setSelectedId(countMode);
    }

    public interface SelectionListener {
        /**
         * mode is the mode adapter's selected id, read as an int when the selection is applied.
         */
        void onSelected(String companyId, String branchId, String deviceId, int mode);
    }
}
