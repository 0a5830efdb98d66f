/*
 * Runs a non-cancelable filter dialog where the user ticks companies, branches and vehicle models
 * in one RecyclerView, swapping three adapters as the radio group changes. updateItems sorts and
 * shows the company items and keeps a deep-copied snapshot. Branches are fetched for the selected
 * companies, and vehicle models on show or tab switch; both are re-marked from remembered
 * comma-separated ids. Applying checks that every list has a selection, hands the ids to the
 * SelectionListener, commits the remembered ids and rebuilds from the current companies. The
 * navigation button and back key instead rebuild from the snapshot and the last committed ids.
 * Search text filters the visible adapter.
 */
package app.fleet.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import utils.AppPreferences;
import utils.AppUtils;
import utils.NetworkUtils;

import viewmodel.SharedViewModel;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import io.reactivex.disposables.Disposable;

import filter.BranchAdapter;
import filter.CompanyAdapter;
import filter.NamedFilterAdapter;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

import app.api.ApiClient;
import app.api.ApiResponse;
import app.api.MobileServiceApi;

import databinding.FilterVehicleModelBinding;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vehicle.NamedFilterItem;

public final class FilterDialog2 extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompanyAdapter.SelectionListener, BranchAdapter.BranchSelectionListener, NamedFilterAdapter.OnNamedCheckChangeListener {
    private FragmentActivity activity;
    /**
     * Activity-scoped view model; only saveFilterState uses it, to set its enabled flag.
     */
    private SharedViewModel viewModel;
    private SelectionListener selectionListener;
    /**
     * Stays true until the first apply that reaches the online path of submitFilter, and feeds the
     * enabled flag in saveFilterState.
     */
    private boolean isInitialState = true;
    /**
     * Branch ids as ticked right now, refreshed by onBranchSelectionChanged and used to re-mark
     * branches after each fetch.
     */
    private String selectedBranchIds = "";
    /**
     * Branch ids at the last successful apply; saveFilterState copies them back into
     * selectedBranchIds, so branch choices made since then are dropped.
     */
    private String pendingBranchIds = "";
    /**
     * Vehicle-model ids as ticked right now, refreshed by onCheckChanged and used to re-mark
     * models after each fetch.
     */
    private String selectedVehicleModelIds = "";
    /**
     * Vehicle-model ids at the last successful apply, restored into selectedVehicleModelIds when
     * the dialog closes without applying.
     */
    private String pendingVehicleModelIds = "";
    private final FilterVehicleModelBinding binding;
    private KProgressHUD progressHud;
    private CompanyAdapter companyAdapter;
    private BranchAdapter branchAdapter;
    private NamedFilterAdapter vehicleModelAdapter;
    private ArrayList<FilterItems> companyItems = new ArrayList();
    /**
     * Snapshot built by updateItems from new objects, so later changes to companyItems entries do
     * not reach it; saveFilterState rebuilds from it.
     */
    private ArrayList<FilterItems> companyItemsCopy = new ArrayList();
    /**
     * Branches from the latest fetch; cleared at the start of every onNext and handed back to the
     * adapter when the search close button is pressed.
     */
    private ArrayList<BranchItem> branchItems = new ArrayList();
    private AppPreferences userSession;

    /**
     * Vehicle models from the latest fetch, handled the same way as branchItems.
     */
    private ArrayList<NamedFilterItem> vehicleModelItems = new ArrayList();

    /**
     * Builds the views and wires every listener, then loads the application's marked company items
     * and selects the company tab. The adapters are created before updateItems runs because it
     * only fills adapters that are non-null.
     */
    public FilterDialog2(final FragmentActivity baseActivity, int theme) {
        super(baseActivity, theme);
        activity = baseActivity;
        binding = FilterVehicleModelBinding.inflate(LayoutInflater.from(getContext()));
        // Not cancelable, so the dialog does not cancel itself; it closes through the toolbar
        // handlers or onBackPressed, each of which commits or restores the filter state first.
        setCancelable(false);
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(activity).get(SharedViewModel.class);
        companyItems = new ArrayList();
        progressHud = KProgressHUD.create(activity).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.0f);
        binding.rgFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.rvFilter.setLayoutManager(manager);
        companyAdapter = new CompanyAdapter(activity);
        branchAdapter = new BranchAdapter(activity);
        vehicleModelAdapter = new NamedFilterAdapter(activity);
        userSession = new AppPreferences(activity);
        var et = binding.searchView.findViewById(R.id.search_src_text);
        View searchClose = binding.searchView.findViewById(R.id.search_close_btn);
        // Converts 17 dp to pixels for the current screen density, e.g. 34 px at density 2.0, and
        // applies it as left padding only.
        et.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17.0f,
                activity.getResources().getDisplayMetrics()), 0, 0, 0);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        // Clears the query without submitting and hands the full stored list of the visible tab
        // back to its adapter, undoing any search filtering.
        searchClose.setOnClickListener(v -> {
            binding.searchView.setQuery("", false);
            if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                if (companyAdapter != null) {
                    companyAdapter.setItems(companyItems);
                }
            } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
                if (branchAdapter != null) {
                    branchAdapter.setItems(branchItems);
                }
            } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
                if (vehicleModelAdapter != null) {
                    vehicleModelAdapter.setSortedItems(vehicleModelItems);
                }
            }
        });
        // The dialog takes selection callbacks from all three adapters; these keep the radio
        // labels current and, for branches and models, the remembered id strings.
        if (companyAdapter != null) {
            companyAdapter.setSelectionListener(this);
        }
        if (branchAdapter != null) {
            branchAdapter.setSelectionListener(this);
        }
        if (vehicleModelAdapter != null) {
            vehicleModelAdapter.setOnChildCheckChangeListener(this);
        }
        // Each mapper gives its adapter the display name of an item: the company name, the branch
        // name or the vehicle-model name.
        if (companyAdapter != null) {
            companyAdapter.setItemMapper(new CompanyNameExtractor());
        }
        if (branchAdapter != null) {
            branchAdapter.setItemMapper(new BranchNameExtractor());
        }
        if (vehicleModelAdapter != null) {
            vehicleModelAdapter.setItemMapper(new VehicleModelNameExtractor());
        }
        binding.layoutToolbar.toolbar.setTitle(activity.getString(R.string.filter));
        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                submitFilter();
            }
            return false;
        });
        // The navigation button closes without applying and rebuilds the lists from the snapshot.
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(v -> saveFilterState());
        // Copies the application's marked filter items into a new list, so the sorting in
        // updateItems reorders this list and not the application's.
        var testModels = new ArrayList<>(VTSApplication.Companion.getInstance().getMarkedFilterItems());
        updateItems(testModels);
        binding.rbCompany.setChecked(true);
    }

    /**
     * Checks selections in company, branch, vehicle-model order, where an empty id string means
     * nothing is ticked, and shows a message for the first empty one. When online, it notifies the
     * listener, commits the remembered ids, closes and rebuilds from a fresh copy of the current
     * companies.
     */
    private void submitFilter() {
        var isCompanySelected = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
        var isBranchSelected = branchAdapter != null ? branchAdapter.getSelectedIds() : null;
        var isVehicleModelSelected = vehicleModelAdapter != null ? vehicleModelAdapter.getSelectedIds() : null;

        if ("".equals(isCompanySelected)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(),
                    getContext().getString(R.string.please_select_company));
        } else if ("".equals(isBranchSelected)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(),
                    getContext().getString(R.string.please_select_branch));
        } else if ("".equals(isVehicleModelSelected)) {
            AppUtils.vehicleTypeUtils.showMessage(getContext(),
                    getContext().getString(R.string.please_select_vehicle_model));
        } else {
            // Offline, a toast is shown and the dialog stays open with nothing committed.
            if (NetworkUtils.INSTANCE.isOnline(getContext())) {
                // Marks that a filter has been applied, which keeps saveFilterState from enabling
                // the view model flag from now on.
                isInitialState = false;
                // Commits the live id strings, so a later cancel restores these rather than older
                // ones.
                pendingBranchIds = selectedBranchIds;
                pendingVehicleModelIds = selectedVehicleModelIds;
                if (selectionListener != null) {
                    if (selectionListener != null) {
                        Objects.requireNonNull(isCompanySelected);
                        Objects.requireNonNull(isBranchSelected);
                        Objects.requireNonNull(isVehicleModelSelected);
                        selectionListener.onFilterSelected(isCompanySelected, isBranchSelected, isVehicleModelSelected);
                    }
                }

                AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);

                if (isShowing()) {
                    dismiss();
                }
                // Deep copy of the company items
                var testModels = new ArrayList<FilterItems>();

                // Rebuilds every company and vehicle entry as new objects from the fields passed
                // to each constructor, so the rebuilt lists share no objects with the old ones.
                for (var i = 0; i < companyItems.size(); i++) {
                    var tempTestSelectedModelItems = new ArrayList<VehicleData>();

                    for (VehicleData vehicleData : companyItems.get(i).getVehicleData()) {
                        tempTestSelectedModelItems.add(new VehicleData(vehicleData.isVehicle(),
                                vehicleData.getVehicleId(),
                                vehicleData.getVehicleNo(),
                                vehicleData.getStatus()));
                    }

                    testModels.add(new FilterItems(companyItems.get(i).getCompanyName(),
                            companyItems.get(i)
                                    .getCompanyId(),
                            companyItems.get(i)
                                    .isCompany(),
                            tempTestSelectedModelItems));
                }

                companyItems.clear();
                updateItems(testModels);
                updateRadioLabels();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Closes without applying: sets the view model flag, rebuilds the company lists from the
     * snapshot, and returns the live branch and model ids to their values at the last apply.
     */
    private void saveFilterState() {
        if (viewModel != null) {
            // The flag is enabled only while no apply has succeeded in this dialog and
            // hasVehicleType returns false. For example, after one successful apply it is always
            // false.
            viewModel.setEnabled(isInitialState && !AppUtils.vehicleTypeUtils.hasVehicleType());
        }

        // Deep copy of the saved company items
        var testModels = new ArrayList<FilterItems>();

        // Deep-copies the snapshot so the rebuilt lists share no objects with it; updateItems then
        // takes a new snapshot of this copy.
        for (var i = 0; i < companyItemsCopy.size(); i++) {
            var tempTestSelectedModelItems = new ArrayList<VehicleData>();

            for (VehicleData vehicleData : companyItemsCopy.get(i).getVehicleData()) {
                tempTestSelectedModelItems.add(new VehicleData(vehicleData.isVehicle(),
                        vehicleData.getVehicleId(),
                        vehicleData.getVehicleNo(),
                        vehicleData.getStatus()));
            }

            testModels.add(new FilterItems(companyItemsCopy.get(i).getCompanyName(),
                    companyItemsCopy.get(i)
                            .getCompanyId(),
                    companyItemsCopy.get(i)
                            .isCompany(),
                    tempTestSelectedModelItems));
        }
        // Drops branch and model choices made since the last apply, so the next fetch re-marks
        // only the committed ids.
        selectedBranchIds = pendingBranchIds;
        selectedVehicleModelIds = pendingVehicleModelIds;
        updateItems(testModels);

        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);

        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Fetches the branches of the selected companies on an IO thread and delivers them on the main
     * thread. Each branch whose id appears in selectedBranchIds is marked before the list is
     * shown.
     */
    private void loadBranches() {
        if (NetworkUtils.INSTANCE.isOnline(activity)) {
            if (progressHud != null) {
                progressHud.show();
            }
            var api = ApiClient
                    .INSTANCE
                    .getInstance(userSession.getServerUrl(), userSession.getServerType(), userSession.getAppType())
                    .create(MobileServiceApi.class);

            // Sends the user id, with the company adapter's selected id string as the company
            // argument.
            api.getBranch(userSession.getUserId(), companyAdapter != null ? companyAdapter.getSelectedIds() : null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<ArrayList<BranchItem>> response) {
                            if (progressHud != null) {
                                progressHud.dismiss();
                            }
                            // The old list is emptied before the success check, so a failed
                            // response leaves branchItems empty while the adapter keeps its items.
                            branchItems.clear();
                            if (response.isSuccessful()) {
                                var data = response.getData();

                                if (data != null) {
                                    branchItems.addAll(data);
                                    if (!selectedBranchIds.isEmpty()) {
                                        // Splits on commas with no limit; e.g. 12,15 gives the
                                        // entries 12 and 15, and each branch is marked when its id
                                        // is one of them and unmarked otherwise.
                                        var selectedIdsList = StringsKt.split(selectedBranchIds, new String[]{","}, false, 0);
                                        for (BranchItem branchItem : branchItems) {
                                            branchItem.setBranch(
                                                    selectedIdsList.contains(branchItem.getBranchId()));
                                        }
                                    }
                                    if (branchAdapter != null)
                                        branchAdapter.setItems(branchItems);
                                    updateRadioLabels();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On error the spinner closes and the branch lists stay as they were.
                            if (progressHud != null) {
                                progressHud.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
    }

    /**
     * Fetches the vehicle-model list on an IO thread and delivers it on the main thread. Models
     * are re-marked from selectedVehicleModelIds and then handed to the adapter.
     */
    private void loadVehicleModels() {
        if (NetworkUtils.INSTANCE.isOnline(activity)) {
            if (progressHud != null) {
                progressHud.show();
            }
            var api = ApiClient.INSTANCE.getInstance(userSession.getServerUrl(), userSession.getServerType(), userSession.getAppType())
                    .create(MobileServiceApi.class);

            api.getVehicleModel()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ApiResponse<NamedFilterItem> response) {
                            if (progressHud != null) {
                                progressHud.dismiss();
                            }
                            vehicleModelItems.clear();
                            if (response.isSuccessful()) {
                                NamedFilterItem data = response.getData();
                                if (data != null) {
                                    vehicleModelItems.addAll(data.getItems());

                                    if (!selectedVehicleModelIds.isEmpty()) {
                                        // Uses the same comma split as for branches, with ids
                                        // compared as strings via String.valueOf. For example,
                                        // with 3,14 remembered, id 14 is checked and id 1 is not.
                                        var selectedIdsList = StringsKt.split(selectedVehicleModelIds, new String[]{","}, false, 0);
                                        for (NamedFilterItem vehicleModelItem : vehicleModelItems) {
                                            vehicleModelItem.setChecked(
                                                    selectedIdsList.contains(String.valueOf(vehicleModelItem.getId())));
                                        }
                                    }
                                    if (vehicleModelAdapter != null)
                                        vehicleModelAdapter.setSortedItems(vehicleModelItems);
                                    updateRadioLabels();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (progressHud != null) {
                                progressHud.dismiss();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
    }

    /**
     * Writes each tab's label with its adapter's selected count, e.g. the company label followed
     * by ( 2 ) when two companies are ticked.
     */
    private void updateRadioLabels() {
        binding.rbCompany.setText(activity.getString(R.string.company) + " ( " + (companyAdapter != null ? companyAdapter.selectedCount() : null) + " )");
        binding.rbBranch.setText(activity.getString(R.string.branch) + " ( " + (branchAdapter != null ? branchAdapter.selectedCount() : null) + " )");
        binding.rbVehicleModel.setText(activity.getString(R.string.master_vehicle_model) + " ( " + (vehicleModelAdapter != null ? vehicleModelAdapter.selectedCount() : null) + " )");
    }

    /**
     * Switching tabs clears the search and the no-data label and removes the filter on the newly
     * shown adapter, then attaches it. It scrolls to the selected item only when exactly one is
     * ticked.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        binding.layoutNoData.tvNoData.setVisibility(View.INVISIBLE);
        Integer positionToScroll = null;
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            if (companyAdapter != null)
                companyAdapter.clearFilter();
            binding.rvFilter.setAdapter(companyAdapter);
            updateRadioLabels();
            // With zero or several selections the list keeps its position and the method returns
            // early.
            boolean shouldScroll = companyAdapter != null && companyAdapter.selectedCount() == 1;
            if (!shouldScroll) {
                return;
            }
            positionToScroll = companyAdapter != null ? companyAdapter.firstSelectedIndex() : null;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            if (branchAdapter != null)
                branchAdapter.clearFilter();
            binding.rvFilter.setAdapter(branchAdapter);
            String selectedCompanies = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
            // When no company is ticked, no branch request is made and the branch list is emptied
            // instead.
            boolean b = selectedCompanies == null || selectedCompanies.length() == 0;
            if (b) {
                if (branchAdapter != null) {
                    branchAdapter.clearItems();
                }
            } else {
                loadBranches();
            }
            // The count comes from the adapter as it is now, since loadBranches delivers its list
            // later on the main thread.
            boolean shouldScroll = branchAdapter != null && branchAdapter.selectedCount() == 1;
            if (!shouldScroll) {
                return;
            }
            positionToScroll = branchAdapter != null ? branchAdapter.firstSelectedIndex() : null;
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            if (vehicleModelAdapter != null)
                vehicleModelAdapter.clearFilter();
            binding.rvFilter.setAdapter(vehicleModelAdapter);
            loadVehicleModels();
            boolean shouldScroll = vehicleModelAdapter != null && vehicleModelAdapter.selectedCount() == 1;
            if (!shouldScroll) {
                return;
            }
            positionToScroll = vehicleModelAdapter != null ? vehicleModelAdapter.firstSelectedIndex() : null;
        } else {
            return;
        }
        Objects.requireNonNull(positionToScroll);
        binding.rvFilter.scrollToPosition(positionToScroll);
    }

    /**
     * Replaces the company list: empties all three adapters, sorts the given list in place and
     * shows it. It then scrolls to a single selection after layout and stores a deep copy as the
     * snapshot used on cancel.
     */
    public void updateItems(ArrayList<FilterItems> testModels) {
        // The branch and vehicle-model adapters are emptied too, so their data is fetched again
        // when their tabs are shown.
        if (companyAdapter != null) companyAdapter.clearItems();
        if (branchAdapter != null) branchAdapter.clearItems();
        if (vehicleModelAdapter != null) vehicleModelAdapter.clearItems();

        // sort by name
        CollectionsKt.sortWith(testModels, (items1, items2) -> {
            String lowercase = items1.getCompanyName().toLowerCase(Locale.ENGLISH);
            String lowercase2 = items2.getCompanyName().toLowerCase(Locale.ENGLISH);
            return lowercase.compareTo(lowercase2);
        });

        // priority companyId = 0
        CollectionsKt.sortWith(testModels,
                (items1, items2) -> Boolean.compare(items2.getCompanyId() == 0, items1.getCompanyId() == 0));

        // Names were compared lower-cased in the English locale; the second sort is stable, so
        // companies with id 0 move to the front and each group stays in name order. For example,
        // Acme 7, beta 0, Zeta 0 becomes beta 0, Zeta 0, Acme 7. The stored list is the caller's
        // list object itself.
        companyItems = testModels;
        if (companyAdapter != null)
            companyAdapter.setItems(testModels);
        // Posted so the scroll runs on a later pass of the main thread, after the adapter has
        // taken the new items.
        binding.rvFilter.post(() -> {
            if (companyAdapter != null && companyAdapter.selectedCount() == 1) {
                var position = companyAdapter.firstSelectedIndex();
                binding.rvFilter.scrollToPosition(position);
            }
        });

        // Deep copy of the company items
        companyItemsCopy = new ArrayList();
        // Each company and vehicle entry is rebuilt from its constructor fields, so the snapshot
        // shares no objects with companyItems.
        for (FilterItems filterItem : companyItems) {
            var tempVehicleData = new ArrayList<VehicleData>();

            for (VehicleData vehicleData : filterItem.getVehicleData()) {
                tempVehicleData.add(new VehicleData(vehicleData.isVehicle(),
                        vehicleData.getVehicleId(),
                        vehicleData.getVehicleNo(),
                        vehicleData.getStatus()));
            }

            companyItemsCopy.add(new FilterItems(filterItem.getCompanyName(),
                    filterItem.getCompanyId(),
                    filterItem.isCompany(),
                    tempVehicleData));
        }
    }

    /**
     * Filters the visible tab's adapter with the typed text and reports the result count to
     * FilterCompleteListener. The company path passes the CharSequence as is; the other two pass
     * its string form.
     */
    @Override
    public void onTextChanged(CharSequence query, int i, int i1, int i2) {
        if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            if (companyAdapter == null)
                return;
            var filter = companyAdapter.getFilter();
            if (filter == null)
                return;
            filter.filter(query, new FilterCompleteListener());
        } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
            if (branchAdapter == null)
                return;
            var filter = branchAdapter.getFilter();
            if (filter == null)
                return;
            filter.filter(query.toString(), new FilterCompleteListener());
        } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
            if (vehicleModelAdapter == null)
                return;
            var filter = vehicleModelAdapter.getFilter();
            if (filter == null)
                return;
            filter.filter(query.toString(), new FilterCompleteListener());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Sets the receiver of the applied id strings; with none set, applying still commits and
     * closes.
     */
    public void setSelectionListener(SelectionListener integration) {
        this.selectionListener = integration;
    }

    /**
     * Company selection changes refresh all three labels but store no ids; the company ids are
     * read from the adapter when needed.
     */
    @Override
    public void onSelectionChanged(boolean isChecked) {
        updateRadioLabels();
    }

    /**
     * Also clears the query and focus and hides the keyboard, so the next show starts with an
     * empty search.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Updates only the vehicle-model label and remembers the ticked model ids for re-marking after
     * the next fetch.
     */
    @Override
    public void onCheckChanged() {
        binding.rbVehicleModel.setText(activity.getString(R.string.master_vehicle_model) + " ( " + (vehicleModelAdapter != null ? vehicleModelAdapter.selectedCount() : null) + " )");
        selectedVehicleModelIds = Objects.requireNonNull(vehicleModelAdapter != null ? vehicleModelAdapter.getSelectedIds() : null);
    }

    /**
     * Back closes without applying, restoring the snapshot and the last committed ids like the
     * navigation button does.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveFilterState();
        dismiss();
    }

    /**
     * Each show refreshes the labels and vehicle models, and reloads branches when the branch tab
     * is the one left checked.
     */
    @Override
    public void show() {
        super.show();
        updateRadioLabels();
        loadVehicleModels();

        if (binding.rbBranch.isChecked()) {
            String selectedCompanies = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
            boolean b = selectedCompanies == null || selectedCompanies.length() == 0;
            if (b) {
                if (branchAdapter != null) {
                    branchAdapter.clearItems();
                }
            } else {
                loadBranches();
            }
        }
    }

    /**
     * Updates only the branch label and remembers the ticked branch ids for re-marking after the
     * next fetch.
     */
    @Override
    public void onBranchSelectionChanged() {
        binding.rbBranch.setText(activity.getString(R.string.branch) + " ( " + (branchAdapter != null ? branchAdapter.selectedCount() : null) + " )");
        selectedBranchIds = Objects.requireNonNull(branchAdapter != null ? branchAdapter.getSelectedIds() : null);
    }

    /**
     * Handles the SearchView's own query events, filtering the visible tab's adapter as the text
     * changes.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextChange(String query) {
            if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                if (companyAdapter == null)
                    return true;
                var filter = companyAdapter.getFilter();
                if (filter == null)
                    return true;
                filter.filter(query, new FilterCompleteListener());
            } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
                if (branchAdapter == null)
                    return true;
                var filter = branchAdapter.getFilter();
                if (filter == null)
                    return true;
                filter.filter(query, new FilterCompleteListener());
            } else if (binding.rgFilter.getCheckedRadioButtonId() == R.id.rbVehicleModel) {
                if (vehicleModelAdapter == null)
                    return true;
                var filter = vehicleModelAdapter.getFilter();
                if (filter == null)
                    return true;
                filter.filter(query, new FilterCompleteListener());
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.vehicleTypeUtils.hideKeyboard(activity, binding.searchView);
            return true;
        }
    }

    /**
     * Shows the no-data label when a filter pass leaves zero items, and removes it from layout
     * otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int i) {
            binding.layoutNoData.tvNoData.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the company, branch and vehicle-model id strings, as the adapters return them, when
     * a filter is applied.
     */
    public interface SelectionListener {
        void onFilterSelected(String selectedCompanies, String selectedBranches, String selectedModels);
    }
}
