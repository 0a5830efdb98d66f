/*
 * Shows a modal filter dialog in which the user picks companies, branches and a rent status on
 * three radio tabs that share one RecyclerView and one search box. The constructor builds the
 * adapters and wires the listeners, then loads the company list from the application's marked
 * filter items. Opening the branch tab fetches branches for the selected companies over the
 * network, and the branch ids picked earlier are re-marked on the result. Apply checks that both
 * selections are non-empty, stores snapshots and reports the ids through IntegrationCallback.
 * Cancel restores those snapshots: filteredCompanyItems for companies, pendingSelection for
 * branches and selectedIds for rent status.
 */
package app.fleet.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.api.ApiClient;
import app.api.ApiResponse;
import app.api.MobileServiceApi;

import com.eagleeye.gps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import databinding.FilterRentStatusBinding;

import filter.BranchAdapter;
import filter.CompanyAdapter;
import filter.RentStatusAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.VehicleData;

import utils.AppPreferences;
import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Acts as its own listener for tab changes, typed text, company selection and branch selection, so
 * adapter events land back here to refresh the tab labels.
 */
public final class FilterDialog extends AppCompatDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, CompanyAdapter.SelectionListener, BranchAdapter.BranchSelectionListener {

    private ArrayList<FilterItems> companyItems = new ArrayList<>();
    /**
     * Deep copy of companyItems taken by setCompanyItems; cancelSelection rebuilds the company
     * list from it.
     */
    private ArrayList<FilterItems> filteredCompanyItems = new ArrayList<>();
    /**
     * Branches from the last successful fetch; onNext empties it before each response is handled.
     */
    private ArrayList<BranchItem> branchItems = new ArrayList<>();
    private final FilterRentStatusBinding binding;
    private FragmentActivity activity;
    private CompanyAdapter companyAdapter;
    private BranchAdapter branchAdapter;
    private KProgressHUD progressHud;
    /**
     * Committed branch ids, copied from selectedSelection on apply and copied back on cancel.
     */
    private String pendingSelection = "";
    /**
     * Working branch ids, comma-separated as loadBranches splits them; onBranchSelectionChanged
     * updates it on every branch click.
     */
    private String selectedSelection = "";
    private AppPreferences session;
    private IntegrationCallback integration;
    private RentStatusAdapter rentStatusAdapter;
    /**
     * Rent status snapshot: refreshed on apply, restored on cancel, and overridable through
     * setSelectedIds.
     */
    private String selectedIds = "";

    public FilterDialog( FragmentActivity context,int themeResId) {
        super(context,themeResId);
        FilterRentStatusBinding inflate = FilterRentStatusBinding.inflate
                (LayoutInflater.from(context));
        this.binding = inflate;
        // Because the dialog is not cancelable, Dialog's own back handling does not cancel it, so
        // closing goes through apply, the toolbar navigation or onBackPressed.
        setCancelable(false);
        this.activity = context;
        setContentView(inflate.getRoot());
        this.companyItems = new ArrayList<>();
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        progressHud = KProgressHUD.create(activity);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.0f);
        inflate.rgGrpFilter.setOnCheckedChangeListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        inflate.rvFilter.setLayoutManager(linearLayoutManager);
        Context context2 = this.activity;
        Intrinsics.checkNotNull(context2);
        this.companyAdapter = new CompanyAdapter(context2);
        Context context3 = this.activity;
        Intrinsics.checkNotNull(context3);
        this.branchAdapter = new BranchAdapter(context3);
        Context context4 = this.activity;
        Intrinsics.checkNotNull(context4);
        this.rentStatusAdapter = new RentStatusAdapter(context4);
        // Snapshot of the rent status selection, restored on cancel.
        selectedIds = rentStatusAdapter.getSelectedIds();
        Context context5 = this.activity;
        Intrinsics.checkNotNull(context5);
        this.session = new AppPreferences(context5);
        EditText etSearch = (EditText) inflate.searchView.findViewById(R.id.search_src_text);
        ImageView imSearch = (ImageView) inflate.searchView.findViewById(R.id.search_close_btn);
        Activity activity2 = this.activity;
        Intrinsics.checkNotNull(activity2);
        // Unit 1 is COMPLEX_UNIT_DIP, so 17dp becomes pixels by density; at density 2.0 the left
        // padding is 34px.
        int paddingInPixels = (int) TypedValue.applyDimension(1, 17f, activity2.getResources().getDisplayMetrics());
        etSearch.setPadding(paddingInPixels, 0, 0, 0);
        inflate.searchView.setOnQueryTextListener(new SearchQueryListener());
        // The close button clears the query and puts the full list of the active tab back
        // directly, without waiting for a filter pass.
        imSearch.setOnClickListener(view -> {
            inflate.searchView.setQuery("", false);
            if (inflate.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                if (companyAdapter != null) {
                    companyAdapter.setItems(companyItems);
                }
            } else if (inflate.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
                if (branchAdapter != null) {
                    branchAdapter.setItems(branchItems);
                }
            }
        });
        CompanyAdapter companyAdapter = this.companyAdapter;
        if (companyAdapter != null) {
            companyAdapter.setSelectionListener(this);
        }

        BranchAdapter branchAdapter = this.branchAdapter;
        if (branchAdapter != null) {
            branchAdapter.setSelectionListener(this);
        }

        FilterAdapter<FilterItems, ?> filterAdapter = this.companyAdapter;
        if (filterAdapter != null) {
            filterAdapter.setItemMapper(new CompanyNameMapper());
        }
        FilterAdapter<BranchItem, ?> branchFilterAdapter = this.branchAdapter;
        if (branchFilterAdapter != null) {
            branchFilterAdapter.setItemMapper(new BranchNameMapper());
        }
        binding.layToolbar.toolbar.setTitle(activity != null ? activity.getString(R.string.filter) : null);
        inflate.layToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflate.layToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });
        inflate.layToolbar.toolbar.setNavigationOnClickListener(v -> {
            cancelSelection();
        });
        // Copying the shared list keeps the in-place sorting in setCompanyItems from reordering
        // the application's own list; checking the company tab then attaches the company adapter
        // through onCheckedChanged.
        ArrayList<FilterItems> companyItems = new ArrayList<>(VTSApplication.Companion.getInstance().getMarkedFilterItems());
        setCompanyItems(companyItems);
        inflate.rbCompany.setChecked(true);
    }

    /**
     * Checks companies first, then branches, and only then connectivity. An empty id string blocks
     * apply with a message, while a null one from a missing adapter passes. When offline only a
     * toast is shown and nothing is committed.
     */
    private void applyFilter() {
        String cmpIds = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
        String brhIds = branchAdapter != null ? branchAdapter.getSelectedIds() : null;
        if (Intrinsics.areEqual(cmpIds, "")) {
            AppUtils.VehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if (Intrinsics.areEqual(brhIds, "")) {
            AppUtils.VehicleTypeUtils.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else {
            if (NetworkUtils.instance.isNetworkAvailable(this.getContext())) {
                // Commits the working branch ids and the rent status snapshot before the callback,
                // so a later cancel returns to this applied state.
                pendingSelection = selectedSelection;
                selectedIds = rentStatusAdapter.getSelectedIds();
                if (integration != null) {
                    Intrinsics.checkNotNull(cmpIds);
                    Intrinsics.checkNotNull(brhIds);
                    integration.saveSelection(cmpIds, brhIds, rentStatusAdapter.getRentStatusType());
                }
                AppUtils.VehicleTypeUtils.hideKeyboard(this.getContext(), binding.searchView);
                if (this.isShowing()) {
                    this.dismiss();
                }
                // Rebuilds every company and vehicle as new objects; setCompanyItems then re-sorts
                // them, clears both adapters and takes a fresh cancel snapshot of this applied
                // list.
                ArrayList<FilterItems> temp = new ArrayList<>();
                for (FilterItems item : companyItems) {
                    ArrayList<VehicleData> vLsts = new ArrayList<>();
                    for(VehicleData data: item.getVehicleData()){
                        vLsts.add(new VehicleData(data.isVehicle(),data.getVehicleId(),data.getVehicleNo(),data.getStatus()));
                    }
                    FilterItems f = new FilterItems(item.getCompanyName(),item.getCompanyId(),item.isCompany(),vLsts);
                    temp.add(f);
                }
                // temp already holds its own copies, so clearing the old list does not touch them.
                companyItems.clear();
                setCompanyItems(temp);
                updateTabCounts();
            } else
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rent status is restored from selectedIds and branches from pendingSelection. Companies are
     * rebuilt from fresh copies of the snapshot, so the snapshot itself is never handed to the
     * adapter; setCompanyItems then snapshots the rebuilt list again.
     */
    private void cancelSelection() {
        rentStatusAdapter.restoreSelection(selectedIds);
        ArrayList<FilterItems> temp = new ArrayList<>();
        for (FilterItems item : filteredCompanyItems) {
            ArrayList<VehicleData> vLsts = new ArrayList<>();
            for(VehicleData data: item.getVehicleData()){
                vLsts.add(new VehicleData(data.isVehicle(),data.getVehicleId(),data.getVehicleNo(),data.getStatus()));
            }
            FilterItems f = new FilterItems(item.getCompanyName(),item.getCompanyId(),item.isCompany(),vLsts);
            temp.add(f);
        }
        this.selectedSelection = pendingSelection;
        setCompanyItems(temp);
        AppUtils.VehicleTypeUtils.hideKeyboard(this.getContext(), binding.searchView);
        if (isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Needs an activity and a network connection. The branch request carries the session company
     * id and the company adapter's selected ids, and the results are handled on the main thread,
     * where the spinner is dismissed.
     */
    private void loadBranches() {
        Intrinsics.checkNotNull(activity);
        if (NetworkUtils.instance.isNetworkAvailable(activity)) {
            if (progressHud != null) {
                progressHud.show();
            }
            MobileServiceApi mService = ApiClient.INSTANCE.getInstance(session.getServerUrl(), session.getServerType(), session.getAppType())
                    .create(MobileServiceApi.class);
            mService.getBranch(session.getCompanyId(), companyAdapter != null ? companyAdapter.getSelectedIds() : null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<ArrayList<BranchItem>>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                        @Override
                        public void onNext(ApiResponse<ArrayList<BranchItem>> response) {
                            if (progressHud != null) {
                                progressHud.dismiss();
                            }
                            // The list is emptied before the success check; when the response
                            // fails or has no data, the adapter is not refreshed and the tab
                            // counts are not updated.
                            branchItems.clear();
                            if (response.isSuccess()) {
                                ArrayList<BranchItem> data = response.getData();
                                if (data != null) {
                                    branchItems.addAll(data);
                                    // Mark branches that are part of the current selection
                                    if (selectedSelection.length() > 0) {
                                        // Splits the working ids on commas, so "4,9" gives
                                        // ["4","9"] and each fetched branch is marked exactly when
                                        // its id is in that list; with no working ids the server's
                                        // marks stay as they came.
                                        List<String> selectedIids = StringsKt.split(selectedSelection, new String[]{","}, false, 0);
                                        for (BranchItem entity : branchItems) {
                                            entity.setBranch(selectedIids.contains(entity.getBranchId()));
                                        }
                                    }
                                    if (branchAdapter != null) {
                                        branchAdapter.setItems(branchItems);
                                    }
                                    updateTabCounts();
                                }
                            }
                        }

                        // A failed request only hides the spinner; branch lists and labels keep
                        // their previous contents.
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
            // Offline, the spinner is hidden and no request or message is made.
            if (progressHud != null) {
                progressHud.dismiss();
            }
        }
    }

    /**
     * The rent status tab hides only the search box; the other tabs show both the search box and
     * the list.
     */
    private void updateListVisibility() {
        if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbRentStatus) {
            binding.searchView.setVisibility(View.GONE);
        } else {
            binding.searchView.setVisibility(View.VISIBLE);
            binding.rvFilter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Labels read like "Company ( 3 )"; a missing adapter prints "null" as the count.
     */
    private void updateTabCounts() {
        binding.rbCompany.setText(activity.getString(R.string.company) + " ( " +
                (companyAdapter != null ? companyAdapter.getSelectedCount() : null) +
                " )");
        binding.rbBranch.setText(activity.getString(R.string.branch) + " ( " +
                (branchAdapter != null ? branchAdapter.getSelectedCount() : null) +
                " )");
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * The flag is ignored; both labels are recounted from the adapters.
     */
    @Override
    public void onSelectionChanged(boolean isSelected) {
        updateTabCounts();
    }

    /**
     * Resets the search after closing so the next show starts without a query; setQuery with false
     * does not submit.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.VehicleTypeUtils.hideKeyboard(this.getContext(), binding.searchView);
    }

    /**
     * With the dialog not cancelable, super does not dismiss it, so cancelSelection is what
     * restores the snapshots and closes it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelSelection();
        dismiss();
    }

    /**
     * Clears both adapters first, so the branch list is emptied whenever companies are reset. The
     * caller's list is sorted in place and then becomes companyItems.
     */
    public void setCompanyItems(ArrayList<FilterItems> testModels) {
        if (this.companyAdapter != null) {
            this.companyAdapter.clear();
        }
        if (this.branchAdapter != null) {
            this.branchAdapter.clear();
        }

        // Sort by company name, then move entries with company id 0 to the top
        CollectionsKt.sortWith(testModels,
                (Comparator<? super FilterItems>) (o1, o2) -> {
                    String name1 = o1.getCompanyName();
                    Locale locale = Locale.getDefault();
                    String name1Lower = name1.toLowerCase(locale);

                    String name2 = o2.getCompanyName();
                    Locale locale2 = Locale.getDefault();
                    String name2Lower = name2.toLowerCase(locale2);

                    return name1Lower.compareTo(name2Lower);
                });

        CollectionsKt.sortWith(testModels,
                (o1, o2) -> Boolean.compare(o2.getCompanyId() == 0, o1.getCompanyId() == 0));

        companyItems = testModels;
        if (companyAdapter != null) {
            companyAdapter.setItems(testModels);
        }

        // Posting delays the scroll until the RecyclerView has taken in the new items.
        binding.rvFilter.post(() -> scrollToSelected(this));
        // Deep copy used to restore the state when the selection is cancelled
        filteredCompanyItems = new ArrayList<>();
        for (FilterItems item : companyItems) {
            ArrayList<VehicleData> vLsts = new ArrayList<>();
            for(VehicleData data: item.getVehicleData()){
                vLsts.add(new VehicleData(data.isVehicle(),data.getVehicleId(),data.getVehicleNo(),data.getStatus()));
            }
            FilterItems f = new FilterItems(item.getCompanyName(),item.getCompanyId(),item.isCompany(),vLsts);
            filteredCompanyItems.add(f);
        }

    }

    /**
     * Every tab change clears the query, hides the keyboard and the no-data text. The company and
     * branch tabs call resetSelection before their adapter is attached, and the list scrolls only
     * when exactly one item is selected.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.VehicleTypeUtils.hideKeyboard(this.getContext(), binding.searchView);
        binding.layNoData.tvNoData.setVisibility(View.INVISIBLE);
        if (radioGroup.getId() == R.id.rgGrpFilter) {
            binding.searchView.setVisibility(View.VISIBLE);
            binding.rvFilter.setVisibility(View.VISIBLE);
            if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
                if (companyAdapter != null) {
                    companyAdapter.resetSelection();
                }
                binding.rvFilter.setAdapter(companyAdapter);
                updateTabCounts();
                if ((companyAdapter != null && companyAdapter.getSelectedCount() == 1)) {
                    binding.rvFilter.scrollToPosition(companyAdapter != null ? companyAdapter.getSelectedPosition() : null);
                }
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
                if (branchAdapter != null) {
                    branchAdapter.resetSelection();
                }
                binding.rvFilter.setAdapter(branchAdapter);
                // Branches depend on the chosen companies: with none chosen the branch list is
                // cleared instead of fetched. The scroll check below runs before the asynchronous
                // fetch returns.
                String companyIds = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
                if (companyIds != null && companyIds.length() != 0) {
                    loadBranches();
                } else {
                    if (branchAdapter != null) {
                        branchAdapter.clear();
                    }
                }

                if ((branchAdapter != null && branchAdapter.getSelectedCount() == 1)) {
                    binding.rvFilter.scrollToPosition(branchAdapter != null ? branchAdapter.getSelectedPosition() : null);
                }
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbRentStatus) {
                binding.rvFilter.setAdapter(rentStatusAdapter);
                binding.searchView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends typed text to the active tab's adapter Filter; the rent status tab has no filter, so
     * nothing happens there.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FilterResultListener listener = new FilterResultListener();
        Filter filter;
        if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
            filter = companyAdapter != null ? companyAdapter.getFilter() : null;
        } else if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
            filter = branchAdapter != null ? branchAdapter.getFilter() : null;
            charSequence = charSequence.toString();
        } else {
            filter = null;
        }
        if (filter != null) {
            filter.filter(charSequence, listener);
        }
    }

    /**
     * Reopening the dialog on the branch tab fires no tab change, so branches are fetched here
     * when companies are selected.
     */
    @Override
    public void show() {
        super.show();
        updateTabCounts();
        updateListVisibility();
        if (binding.rbBranch.isChecked()) {
            String companyIds = companyAdapter != null ? companyAdapter.getSelectedIds() : null;
            if (companyIds != null && companyIds.length() != 0) {
                loadBranches();
            } else {
                if (branchAdapter != null) {
                    branchAdapter.clear();
                }
            }
        }
    }

    /**
     * Updates only the branch label and stores the ids as the working selection; a missing branch
     * adapter makes checkNotNull throw.
     */
    @Override
    public void onBranchSelectionChanged() {
        binding.rbBranch.setText(activity.getString(R.string.branch) + " ( " +
                (branchAdapter != null ? branchAdapter.getSelectedCount() : null) +
                " )");
        String branchIds = branchAdapter != null ? branchAdapter.getSelectedIds() : null;
        Intrinsics.checkNotNull(branchIds);
        selectedSelection = branchIds;
    }

    /**
     * Filters on every query change with the same routing as onTextChanged; returning true marks
     * the event handled.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextChange(String query) {
            FilterResultListener listener = new FilterResultListener();
            Filter filter;
            if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbCompany) {
                filter = companyAdapter != null ? companyAdapter.getFilter() : null;
            } else if (binding.rgGrpFilter.getCheckedRadioButtonId() == R.id.rbBranch) {
                filter = branchAdapter != null ? branchAdapter.getFilter() : null;
            } else {
                filter = null;
            }
            if (filter != null) {
                filter.filter(query, listener);
            }
            return true;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.VehicleTypeUtils.hideKeyboard(activity, binding.searchView);
            return true;
        }
    }

    /**
     * Shows the no-data text when the filter pass yields zero results and hides it otherwise.
     */
    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            if (count == 0) {
                binding.layNoData.tvNoData.setVisibility(View.VISIBLE);
            } else {
                binding.layNoData.tvNoData.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds one callback; each call replaces the last, and with none set, apply commits its
     * snapshots locally only.
     */
    public void setIntegration(IntegrationCallback integrationCallback) {
        this.integration = integrationCallback;
    }

    /**
     * Overrides the rent status snapshot that cancel restores, until the next apply refreshes it.
     */
    public void setSelectedIds(String ids) {
        this.selectedIds = ids;
    }

    public interface IntegrationCallback {
        /**
         * Called on apply with the company and branch id strings and the rent status adapter's
         * type.
         */
        void saveSelection(String companyIds, String branchIds, int rentStausMode);
    }

    /**
     * Static and given the dialog so it can run as a posted task; it scrolls the company list only
     * when exactly one company is selected.
     */
    private static void scrollToSelected(FilterDialog dialog) {
        if (dialog.companyAdapter != null && dialog.companyAdapter.getSelectedCount() == 1) {
            dialog.binding.rvFilter.scrollToPosition(dialog.companyAdapter != null ? dialog.companyAdapter.getSelectedPosition() : null);
        }
    }
}
