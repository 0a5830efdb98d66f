/*
 * Shows a filter dialog with five tabs (company, branch, vehicle, maintenance type and reminder
 * status) that share one RecyclerView; the radio group swaps its adapter, and the search box
 * filters whichever adapter is active. onCreate inflates the binding and calls setupViews, which
 * builds both local adapters, loads their items and snapshots the selected ids. Every other method
 * reads these fields and throws if they are not yet set. Applying checks each selection and the
 * network, records the applied state and notifies the listener. The toolbar's navigation button
 * and a back press instead put back the last applied state and dismiss.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

import filter.MaintenanceTypeAdapter;
import filter.ReminderStatusAdapter;
import base.BaseDialog;
import ui.binding.FilterDialogBinding2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.fleet.ui.FilterAdapter;
import selection.ChangeNotifier;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.ReminderStatusItem;
import welratec.trakzee.models.SpinnerItem;
import utils.AppUtils;
import utils.NetworkUtils;

import java.util.ArrayList;

/**
 * Acts as its own radio-group listener and as the listener for the vehicle, status and maintenance
 * adapters. The company, branch and vehicle adapters, the applied and selected id properties, the
 * first-load flag and prepareLists come from the superclass.
 */
public final class MaintenanceFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener, ReminderStatusAdapter.ReminderCheckChangeListener, MaintenanceTypeAdapter.MaintenanceSelectionListener {
    /**
     * Inflated in onCreate before setupViews runs; every access checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private FilterDialogBinding2 binding;
    /**
     * If this is null, applyFilter still validates and checks the network but then does nothing:
     * no notification, no recorded state and no dismissal.
     */
    private final FilterSelectionListener filterSelectionListener;
    /**
     * Both adapters are created in setupViews, and any access before that throws.
     */
    private ReminderStatusAdapter statusAdapter;
    private MaintenanceTypeAdapter maintenanceAdapter;
    /**
     * Maintenance and status ids captured at setup and after each successful apply;
     * restoreFilterState writes them back into the adapters on cancel.
     */
    private String selectedMaintenanceId;
    private String selectedStatusId;
    /**
     * Same list object last passed to the maintenance adapter's setItems; applyFilter copies it to
     * capture the checked states at apply time.
     */
    private ArrayList<SpinnerItem> maintenanceItems = new ArrayList<>();
    /**
     * Reused by buildStatusItems, which clears and refills it on every call and returns this same
     * list.
     */
    private ArrayList<ReminderStatusItem> statusItems = new ArrayList<>();
    /**
     * Snapshot of the maintenance items (text, id, checked) held in separate SpinnerItem objects;
     * restoreFilterState rebuilds the maintenance list from it on cancel.
     */
    private ArrayList<SpinnerItem> savedMaintenanceItems = new ArrayList<>();

    /**
     * Receives the five selections; applyFilter calls it only when every value is non-empty and
     * the network is available, passing the strings the adapters' getSelectedIds and getSelectedId
     * return.
     */
    public interface FilterSelectionListener {
        void onFilterSelected(String companyIds, String branchIds, String vehicleIds, String maintenanceId, String statusType);
    }

    /**
     * Only stores the listener; views and adapters are built later in onCreate, so no adapter
     * method may run before the dialog is created.
     */
    public MaintenanceFilterDialog(FragmentActivity activity, FilterSelectionListener filterSelectionListener) {
        super(activity);
        this.filterSelectionListener = filterSelectionListener;
    }

    /**
     * Replaces the maintenance adapter's contents with menuList, remembers that list as
     * maintenanceItems and snapshots a field-by-field copy into savedMaintenanceItems. Because the
     * copy holds new SpinnerItem objects, later changes to the checked flags of menuList's items
     * leave the snapshot alone. Example: three items with only the second checked give a
     * three-item snapshot with only the second checked.
     */
    private final void setSpinnerItems(ArrayList<SpinnerItem> menuList) {
        MaintenanceTypeAdapter maintenanceTypeAdapter = this.maintenanceAdapter;
        if (maintenanceTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter = null;
        }
        maintenanceTypeAdapter.clearData();
        this.maintenanceItems = menuList;
        MaintenanceTypeAdapter maintenanceTypeAdapter3 = this.maintenanceAdapter;
        if (maintenanceTypeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter3 = null;
        }
        maintenanceTypeAdapter3.setItems(menuList);
        // Keep a copy of the items so the selection can be restored on cancel
        this.savedMaintenanceItems = new ArrayList<>();
        for (SpinnerItem next : menuList) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setSpinnerText(next.getSpinnerText());
            spinnerItem.setSpinnerId(next.getSpinnerId());
            spinnerItem.setChecked(next.isChecked());
            this.savedMaintenanceItems.add(spinnerItem);
        }
        MaintenanceTypeAdapter maintenanceTypeAdapter4 = this.maintenanceAdapter;
        if (maintenanceTypeAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter4 = null;
        }
        maintenanceTypeAdapter4.notifyDataSetChanged();
    }

    /**
     * Rebuilds the status list from the parallel arrays reminder_status_title and
     * reminder_status_value, pairing entry i of each and checking every item. The loop runs over
     * the title array's length, so the value array must have at least as many entries or the
     * indexing throws ArrayIndexOutOfBoundsException. It returns the shared statusItems field, not
     * a new list. Example: titles A, B with values x, y give two checked items, (A, x) and (B, y).
     */
    private final ArrayList<ReminderStatusItem> buildStatusItems() {
        this.statusItems.clear();
        ReminderStatusAdapter reminderStatusAdapter = this.statusAdapter;
        if (reminderStatusAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter = null;
        }
        reminderStatusAdapter.resetFilter();
        String[] titleArray = getContext().getResources().getStringArray(R.array.reminder_status_title);
        Intrinsics.checkNotNullExpressionValue(titleArray, "context.resources.getStr…ay.reminder_status_title)");
        String[] valueArray = getContext().getResources().getStringArray(R.array.reminder_status_value);
        Intrinsics.checkNotNullExpressionValue(valueArray, "context.resources.getStr…ay.reminder_status_value)");
        int length = titleArray.length;
        for (int i = 0; i < length; i++) {
            ReminderStatusItem item = new ReminderStatusItem();
            String titleValue = titleArray[i];
            Intrinsics.checkNotNullExpressionValue(titleValue, "titleArray[i]");
            item.setStatusTitle(titleValue);
            String value = valueArray[i];
            Intrinsics.checkNotNullExpressionValue(value, "valueArray[i]");
            item.setStatusValue(value);
            item.setCheck(true);
            this.statusItems.add(item);
        }
        return this.statusItems;
    }

    /**
     * Runs when the toolbar's apply item is tapped. It checks company, branch, vehicle,
     * maintenance and status in that order and stops at the first empty string with that field's
     * message, so at most one message shows per tap. Example: with companies and branches chosen
     * but no vehicle, vehicleIds is "" and only the vehicle message appears while nothing is
     * committed.
     */
    private final void applyFilter() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();
        String vehicleIds = getVehicleAdapter().getSelectedIds();
        MaintenanceTypeAdapter maintenanceTypeAdapter = this.maintenanceAdapter;
        ReminderStatusAdapter reminderStatusAdapter = null;
        if (maintenanceTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter = null;
        }
        String maintenanceId = maintenanceTypeAdapter.getSelectedId();
        ReminderStatusAdapter reminderStatusAdapter2 = this.statusAdapter;
        if (reminderStatusAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter2 = null;
        }
        String statusType = reminderStatusAdapter2.getSelectedId();
        if (Intrinsics.areEqual(companyIds, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            AppUtils.Companion.showMessage(context, message);
        } else if (Intrinsics.areEqual(branchIds, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            AppUtils.Companion.showMessage(context, message);
        } else if (Intrinsics.areEqual(vehicleIds, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
            AppUtils.Companion.showMessage(context, message);
        } else if (Intrinsics.areEqual(maintenanceId, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_maintenance_type);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…_select_maintenance_type)");
            AppUtils.Companion.showMessage(context, message);
        } else if (Intrinsics.areEqual(statusType, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_status);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_status)");
            AppUtils.Companion.showMessage(context, message);
        } else if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            FilterSelectionListener filterSelectionListener = this.filterSelectionListener;
            if (filterSelectionListener != null) {
                // Commit: clear the first-load flag and record the ids as both applied and
                // currently selected, so a later cancel restores exactly these.
                setFirstLoad(false);
                setAppliedCompanyIds(companyIds);
                setAppliedBranchIds(branchIds);
                setAppliedVehicleIds(vehicleIds);
                setSelectedCompanyIds(companyIds);
                setSelectedBranchIds(branchIds);
                setSelectedVehicleIds(vehicleIds);
                MaintenanceTypeAdapter maintenanceTypeAdapter2 = this.maintenanceAdapter;
                if (maintenanceTypeAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
                    maintenanceTypeAdapter2 = null;
                }
                // Snapshot the maintenance and status selection for restoreFilterState to write
                // back.
                this.selectedMaintenanceId = maintenanceTypeAdapter2.getSelectedId();
                ReminderStatusAdapter reminderStatusAdapter3 = this.statusAdapter;
                if (reminderStatusAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adStatus");
                } else {
                    reminderStatusAdapter = reminderStatusAdapter3;
                }
                this.selectedStatusId = reminderStatusAdapter.getSelectedId();
                // The listener is notified before the dialog is dismissed and before the lists are
                // reloaded below.
                filterSelectionListener.onFilterSelected(companyIds, branchIds, vehicleIds, maintenanceId, statusType);
                Context context6 = getContext();
                FilterDialogBinding2 currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    currentBinding = null;
                }
                AppUtils.Companion.hideKeyboard(context6, currentBinding.searchView);
                if (isShowing()) {
                    dismiss();
                }
                // Copies the current maintenance items, checked states included, and reloads them
                // through setSpinnerItems so savedMaintenanceItems now mirrors the applied choice;
                // a later cancel returns to these checks rather than the ones from setup. The copy
                // is taken before prepareLists runs.
                ArrayList<SpinnerItem> arrayList = new ArrayList<>();
                for (SpinnerItem next : this.maintenanceItems) {
                    SpinnerItem spinnerItem = new SpinnerItem();
                    spinnerItem.setSpinnerText(next.getSpinnerText());
                    spinnerItem.setSpinnerId(next.getSpinnerId());
                    spinnerItem.setChecked(next.isChecked());
                    arrayList.add(spinnerItem);
                }
                prepareLists();
                setSpinnerItems(arrayList);
            }
        } else {
            // Offline: shows the no-internet toast (duration 0 is Toast.LENGTH_SHORT) and leaves
            // the dialog and all state unchanged.
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
        }
    }

    /**
     * Cancels pending edits and is used by the toolbar navigation button and after a back press.
     * It puts back the snapshot maintenance and status ids and the applied company, branch and
     * vehicle ids, then reloads the maintenance list from savedMaintenanceItems and rebuilds the
     * status list. Finally it hides the keyboard and dismisses if still showing. It relies on
     * selectedStatusId and selectedMaintenanceId having been set by setupViews or applyFilter; a
     * null one throws.
     */
    private final void restoreFilterState() {
        // Publishes true only while isFirstLoad holds and the user is not a limited user.
        getFilterState().setValue(isFirstLoad() && !AppUtils.Companion.isLimitedUser());
        ReminderStatusAdapter reminderStatusAdapter = this.statusAdapter;
        FilterDialogBinding2 filterDialogBinding2 = null;
        if (reminderStatusAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter = null;
        }
        String statusId = this.selectedStatusId;
        if (statusId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedStatusId");
            statusId = null;
        }
        reminderStatusAdapter.setSelectedId(statusId);
        MaintenanceTypeAdapter maintenanceTypeAdapter = this.maintenanceAdapter;
        if (maintenanceTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter = null;
        }
        String maintenanceId = this.selectedMaintenanceId;
        if (maintenanceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedMaintenanceId");
            maintenanceId = null;
        }
        maintenanceTypeAdapter.setSelectedId(maintenanceId);
        setSelectedCompanyIds(getAppliedCompanyIds());
        setSelectedVehicleIds(getAppliedVehicleIds());
        setSelectedBranchIds(getAppliedBranchIds());
        // Builds a fresh copy so the adapter's items and the new snapshot made inside
        // setSpinnerItems never share SpinnerItem objects, and the saved state survives repeated
        // cancels.
        ArrayList<SpinnerItem> arrayList = new ArrayList<>();
        for (SpinnerItem next : this.savedMaintenanceItems) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setSpinnerText(next.getSpinnerText());
            spinnerItem.setSpinnerId(next.getSpinnerId());
            spinnerItem.setChecked(next.isChecked());
            arrayList.add(spinnerItem);
        }
        prepareLists();
        setSpinnerItems(arrayList);
        ReminderStatusAdapter reminderStatusAdapter2 = this.statusAdapter;
        if (reminderStatusAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter2 = null;
        }
        // Status items are rebuilt from resources with every entry checked, not restored from a
        // snapshot.
        reminderStatusAdapter2.setItems(buildStatusItems());
        Context context = getContext();
        FilterDialogBinding2 filterDialogBinding22 = this.binding;
        if (filterDialogBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            filterDialogBinding2 = filterDialogBinding22;
        }
        AppUtils.Companion.hideKeyboard(context, filterDialogBinding2.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Called once from onCreate after the binding exists. Order matters: both adapters are created
     * before anything uses them, and listeners and item mappers are attached before items are
     * loaded. The status tab is checked last so the radio callback finds every adapter ready.
     */
    private final void setupViews() {
        FilterDialogBinding2 filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        setContentView(filterDialogBinding2.getRoot());
        FilterDialogBinding2 filterDialogBinding22 = this.binding;
        if (filterDialogBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding22 = null;
        }
        filterDialogBinding22.radioGroup.setOnCheckedChangeListener(this);
        FilterDialogBinding2 filterDialogBinding23 = this.binding;
        if (filterDialogBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding23 = null;
        }
        SearchView searchView = filterDialogBinding23.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setSearchView(searchView);
        FilterDialogBinding2 filterDialogBinding24 = this.binding;
        if (filterDialogBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding24 = null;
        }
        // The one list shared by all tabs; only its adapter changes between tabs.
        filterDialogBinding24.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.statusAdapter = new ReminderStatusAdapter();
        this.maintenanceAdapter = new MaintenanceTypeAdapter(getActivity());
        FilterDialogBinding2 filterDialogBinding25 = this.binding;
        if (filterDialogBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding25 = null;
        }
        filterDialogBinding25.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Vehicle selection changes reach this dialog through onSelectionChanged, which refreshes
        // only the vehicle tab label.
        getVehicleAdapter().setListener((ChangeNotifier.ChangeNotifierListener) this);
        ReminderStatusAdapter reminderStatusAdapter = this.statusAdapter;
        if (reminderStatusAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter = null;
        }
        reminderStatusAdapter.setListener(this);
        MaintenanceTypeAdapter maintenanceTypeAdapter = this.maintenanceAdapter;
        if (maintenanceTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter = null;
        }
        maintenanceTypeAdapter.setListener(this);
        FilterDialogBinding2 filterDialogBinding26 = this.binding;
        if (filterDialogBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding26 = null;
        }
        filterDialogBinding26.toolbarLayout.toolbar.setTitle(getActivity().getString(R.string.filter));
        FilterDialogBinding2 filterDialogBinding27 = this.binding;
        if (filterDialogBinding27 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding27 = null;
        }
        filterDialogBinding27.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        FilterDialogBinding2 filterDialogBinding28 = this.binding;
        if (filterDialogBinding28 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding28 = null;
        }
        // Only menu_apply triggers applyFilter; returning false leaves the click unconsumed by
        // this listener.
        filterDialogBinding28.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        FilterDialogBinding2 filterDialogBinding29 = this.binding;
        if (filterDialogBinding29 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding29 = null;
        }
        // The navigation button acts as cancel and discards unapplied edits.
        filterDialogBinding29.toolbarLayout.toolbar.setNavigationOnClickListener(view -> restoreFilterState());
        MaintenanceTypeAdapter maintenanceTypeAdapter2 = this.maintenanceAdapter;
        if (maintenanceTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter2 = null;
        }
        // The item mappers map each maintenance item to its spinner text and each status item to
        // its title.
        maintenanceTypeAdapter2.setItemMapper(new SpinnerTextFunction());
        ReminderStatusAdapter reminderStatusAdapter2 = this.statusAdapter;
        if (reminderStatusAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter2 = null;
        }
        reminderStatusAdapter2.setItemMapper(new ReminderStatusTitleFunction());
        prepareLists();
        // Initial maintenance items come from the application-wide list; setSpinnerItems also
        // takes the first snapshot, so a cancel before any apply restores this state.
        setSpinnerItems(VTSApplication.Companion.getInstance().getSpinnerItems());
        ReminderStatusAdapter reminderStatusAdapter3 = this.statusAdapter;
        if (reminderStatusAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter3 = null;
        }
        reminderStatusAdapter3.setItems(buildStatusItems());
        ReminderStatusAdapter reminderStatusAdapter4 = this.statusAdapter;
        if (reminderStatusAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            reminderStatusAdapter4 = null;
        }
        // Initial id snapshots, so restoreFilterState has values to write back even if the user
        // cancels before ever applying.
        this.selectedStatusId = reminderStatusAdapter4.getSelectedId();
        MaintenanceTypeAdapter maintenanceTypeAdapter3 = this.maintenanceAdapter;
        if (maintenanceTypeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            maintenanceTypeAdapter3 = null;
        }
        this.selectedMaintenanceId = maintenanceTypeAdapter3.getSelectedId();
        FilterDialogBinding2 filterDialogBinding210 = this.binding;
        if (filterDialogBinding210 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding210 = null;
        }
        // Checking the status tab lets the radio group's change callback attach the status adapter
        // and set the tab labels; this must come after the adapters are created.
        filterDialogBinding210.rbStatus.setChecked(true);
        // Function0 wrapper that calls updateTabLabels; invoke returns Unit as the Kotlin function
        // type requires.
        final class LabelRefresher extends Lambda<Unit> implements Function0<Unit> {
            LabelRefresher() {
                super(0);
            }

            public final void runUpdate() {
                updateTabLabels();
            }

            @Override
            public Unit invoke() {
                runUpdate();
                return Unit.INSTANCE;
            }
        }
        // Registered with the superclass as the selection-count callback, so each invocation
        // rewrites every tab label.
        setOnSelectionCountChanged(new LabelRefresher());
    }

    /**
     * Rewrites the five tab labels. Company, branch and vehicle show their selected counts in the
     * form "label ( n )", while status and maintenance type show plain labels. Example: two
     * selected branches give the branch label followed by " ( 2 )".
     */
    private final void updateTabLabels() {
        FilterDialogBinding2 filterDialogBinding2 = this.binding;
        FilterDialogBinding2 filterDialogBinding22 = null;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        filterDialogBinding2.rbCompany.setText(getActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        FilterDialogBinding2 filterDialogBinding23 = this.binding;
        if (filterDialogBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding23 = null;
        }
        filterDialogBinding23.rbBranch.setText(getActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
        FilterDialogBinding2 filterDialogBinding24 = this.binding;
        if (filterDialogBinding24 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding24 = null;
        }
        filterDialogBinding24.rbVehicle.setText(getActivity().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
        FilterDialogBinding2 filterDialogBinding25 = this.binding;
        if (filterDialogBinding25 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding25 = null;
        }
        filterDialogBinding25.rbStatus.setText(getActivity().getString(R.string.status));
        FilterDialogBinding2 filterDialogBinding26 = this.binding;
        if (filterDialogBinding26 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            filterDialogBinding22 = filterDialogBinding26;
        }
        filterDialogBinding22.rbMaintenance.setText(getActivity().getString(R.string.maintanance_type));
    }

    /**
     * Vehicle adapter callback that refreshes only the vehicle tab's count, in the same "label ( n
     * )" format as updateTabLabels.
     */
    @Override
    public void onSelectionChanged() {
        FilterDialogBinding2 filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        filterDialogBinding2.rbVehicle.setText(getActivity().getString(R.string.object) + " ( " + getVehicleAdapter().getSelectedCount() + " )");
    }

    /**
     * The superclass handles the back press first; restoreFilterState then discards unapplied
     * edits and dismisses only if the dialog is still showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        restoreFilterState();
    }

    /**
     * Switches the shared RecyclerView to the adapter of the checked tab. The query is cleared
     * without submitting, focus is dropped and the keyboard hidden, so the new tab starts
     * unfiltered. The id is read from the group rather than the checkedId argument. A null group,
     * or any id other than the four named tabs (including none checked), falls through to the
     * status adapter, and the labels are refreshed afterwards.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        FilterDialogBinding2 filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        filterDialogBinding2.searchView.setQuery("", false);
        FilterDialogBinding2 filterDialogBinding22 = this.binding;
        if (filterDialogBinding22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding22 = null;
        }
        filterDialogBinding22.searchView.clearFocus();
        Context context = getContext();
        FilterDialogBinding2 filterDialogBinding23 = this.binding;
        if (filterDialogBinding23 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding23 = null;
        }
        AppUtils.Companion.hideKeyboard(context, filterDialogBinding23.searchView);
        Integer checkedRadioButtonId = radioGroup != null ? Integer.valueOf(radioGroup.getCheckedRadioButtonId()) : null;
        FilterAdapter filterAdapter = null;
        // Each branch resets the chosen adapter's filter before attaching it, so text typed under
        // another tab does not linger.
        if (checkedRadioButtonId != null && checkedRadioButtonId.intValue() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            FilterDialogBinding2 filterDialogBinding24 = this.binding;
            if (filterDialogBinding24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding24 = null;
            }
            filterDialogBinding24.recyclerView.setAdapter(getCompanyAdapter());
            FilterDialogBinding2 filterDialogBinding25 = this.binding;
            if (filterDialogBinding25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding25 = null;
            }
            RecyclerView recyclerView = filterDialogBinding25.recyclerView;
            // Bring a single selected company into view
            recyclerView.post(() -> {
                // Posting defers this until after the adapter swap reaches the view; with zero or
                // several companies selected no scroll happens.
                if (getCompanyAdapter().getSelectedCount() == 1) {
                    FilterDialogBinding2 postBinding = this.binding;
                    if (postBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        postBinding = null;
                    }
                    postBinding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
                }
            });
        } else if (checkedRadioButtonId != null && checkedRadioButtonId.intValue() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();
            FilterDialogBinding2 filterDialogBinding26 = this.binding;
            if (filterDialogBinding26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding26 = null;
            }
            filterDialogBinding26.recyclerView.setAdapter(getBranchAdapter());
        } else if (checkedRadioButtonId != null && checkedRadioButtonId.intValue() == R.id.rbVehicle) {
            getVehicleAdapter().resetFilter();
            FilterDialogBinding2 filterDialogBinding27 = this.binding;
            if (filterDialogBinding27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding27 = null;
            }
            filterDialogBinding27.recyclerView.setAdapter(getVehicleAdapter());
            FilterDialogBinding2 filterDialogBinding28 = this.binding;
            if (filterDialogBinding28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding28 = null;
            }
            RecyclerView recyclerView2 = filterDialogBinding28.recyclerView;
            // Bring a single selected vehicle into view
            recyclerView2.post(() -> {
                // Same rule as for companies: the scroll happens only when exactly one vehicle is
                // selected.
                if (getVehicleAdapter().getSelectedCount() == 1) {
                    FilterDialogBinding2 postBinding = this.binding;
                    if (postBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        postBinding = null;
                    }
                    postBinding.recyclerView.scrollToPosition(getVehicleAdapter().getSelectedPosition());
                }
            });
        } else if (checkedRadioButtonId != null && checkedRadioButtonId.intValue() == R.id.rbMaintenance) {
            // Maintenance and status tabs only reset and attach their adapter, with no scroll to a
            // selected item.
            MaintenanceTypeAdapter maintenanceTypeAdapter = this.maintenanceAdapter;
            if (maintenanceTypeAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
                maintenanceTypeAdapter = null;
            }
            maintenanceTypeAdapter.resetFilter();
            FilterDialogBinding2 filterDialogBinding29 = this.binding;
            if (filterDialogBinding29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding29 = null;
            }
            BaseRecyclerView baseRecyclerView = filterDialogBinding29.recyclerView;
            MaintenanceTypeAdapter maintenanceTypeAdapter2 = this.maintenanceAdapter;
            if (maintenanceTypeAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
            } else {
                filterAdapter = maintenanceTypeAdapter2;
            }
            baseRecyclerView.setAdapter(filterAdapter);
        } else {
            ReminderStatusAdapter reminderStatusAdapter = this.statusAdapter;
            if (reminderStatusAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adStatus");
                reminderStatusAdapter = null;
            }
            reminderStatusAdapter.resetFilter();
            FilterDialogBinding2 filterDialogBinding210 = this.binding;
            if (filterDialogBinding210 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding210 = null;
            }
            BaseRecyclerView baseRecyclerView2 = filterDialogBinding210.recyclerView;
            ReminderStatusAdapter reminderStatusAdapter2 = this.statusAdapter;
            if (reminderStatusAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adStatus");
            } else {
                filterAdapter = reminderStatusAdapter2;
            }
            baseRecyclerView2.setAdapter(filterAdapter);
        }
        updateTabLabels();
    }

    /**
     * The binding is inflated before setupViews runs because every method after this reads the
     * binding field.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FilterDialogBinding2 inflated = FilterDialogBinding2.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
        this.binding = inflated;
        setupViews();
    }

    /**
     * Routes each query change to the filter of the adapter under the checked tab. The status
     * adapter is the default, which covers both its own tab and no checked tab. Each request gets
     * a new FilterResultListener that toggles the empty view when filtering finishes.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String str) {
            // Throws if the query is null before any adapter is touched.
            Intrinsics.checkNotNullParameter(str, "query");
            FilterDialogBinding2 binding = MaintenanceFilterDialog.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbBranch:
                    MaintenanceFilterDialog.this.getBranchAdapter().getFilter().filter(str, new FilterResultListener());
                    break;
                case R.id.rbCompany:
                    MaintenanceFilterDialog.this.getCompanyAdapter().getFilter().filter(str, new FilterResultListener());
                    break;
                case R.id.rbMaintenance:
                    MaintenanceTypeAdapter maintenanceTypeAdapter = MaintenanceFilterDialog.this.maintenanceAdapter;
                    if (maintenanceTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adMaintenance");
                        maintenanceTypeAdapter = null;
                    }
                    maintenanceTypeAdapter.getFilter().filter(str, new FilterResultListener());
                    break;
                case R.id.rbVehicle:
                    MaintenanceFilterDialog.this.getVehicleAdapter().getFilter().filter(str, new FilterResultListener());
                    break;
                default:
                    ReminderStatusAdapter reminderStatusAdapter = MaintenanceFilterDialog.this.statusAdapter;
                    if (reminderStatusAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adStatus");
                        reminderStatusAdapter = null;
                    }
                    reminderStatusAdapter.getFilter().filter(str, new FilterResultListener());
                    break;
            }
            // True marks the query change as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            Context activity = MaintenanceFilterDialog.this.getActivity();
            FilterDialogBinding2 binding = MaintenanceFilterDialog.this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            AppUtils.Companion.hideKeyboard(activity, binding.searchView);
            return true;
        }
    }

    /**
     * Shows the empty view when the finished filter yields zero items and hides it otherwise: a
     * count of 0 sets VISIBLE (0), and any other count sets GONE (8). Example: a query that
     * matches nothing gives 0, and the empty view appears.
     */
    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            FilterDialogBinding2 filterDialogBinding2 = MaintenanceFilterDialog.this.binding;
            if (filterDialogBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding2 = null;
            }
            filterDialogBinding2.emptyLayout.emptyView.setVisibility(i == 0 ? 0 : 8);
        }
    }
}
