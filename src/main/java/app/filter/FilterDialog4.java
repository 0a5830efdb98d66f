/*
 * A filter dialog where the user picks companies, branches, vehicles, parameters and a data
 * interval, each shown in turn in one RecyclerView chosen by the radio group. Parameters come from
 * DriverViewModel's filter-data LiveData; the interval list is built locally in the constructor.
 * Applying checks each choice in a fixed order and checks connectivity, then stores the ids
 * through inherited pending and saved setters and passes everything to SelectionListener before
 * dismissing and resetting. Back or the navigation arrow instead reports the close and resets.
 * Search text filters whichever list is checked, and FilterCompleteListener shows the no-data view
 * when nothing matches.
 */
package app.filter;

import viewmodel.DriverViewModel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import devicetype.ChangeNotifier;

import base.BaseDialog;

import model.FilterItem;

import com.eagleeye.gps.R;

import utils.AppUtils;
import utils.NetworkUtils;

import java.util.ArrayList;

import databinding.FilterDialogBinding;

import welratec.trakzee.models.DefaultItem;

import result.ResultState;

public final class FilterDialog4 extends BaseDialog implements RadioGroup.OnCheckedChangeListener,
        TextWatcher, ChangeNotifier.ChangeNotifierListener {

    /**
     * May be null; applySelection then skips the callback and the stored-selection updates but
     * still dismisses and resets.
     */
    private final FilterDialog4.SelectionListener listener;

    private DriverViewModel viewModel;
    private ArrayList<DefaultItem> fetchedItems;
    /**
     * Kept as a field so onDataLoaded can remove this exact observer instance from the LiveData.
     */
    private Observer<ResultState> filterDataObserver;
    private final FilterDialogBinding binding;

    /**
     * Filled once from the first Success result, with an "All" entry inserted at index 0.
     */
    private  ChangeNotifier parameterAdapter;

    /**
     * Filled in the constructor from buildDataIntervalItems and set to multi-select.
     */
    private  ChangeNotifier dataIntervalAdapter;

    private final int defaultInterval;

    /**
     * The radio listener is registered before rbCompany is checked, so when that call changes the
     * checked state, onCheckedChanged runs and puts the company list into the RecyclerView.
     */
    public FilterDialog4(FragmentActivity context, final FilterDialog4.SelectionListener listener, int defaultInterval) {
        super(context, false, defaultInterval);
        this.defaultInterval = defaultInterval;
        this.parameterAdapter = new ChangeNotifier(this.getHostActivity(), 0);
        this.dataIntervalAdapter = new ChangeNotifier(this.getHostActivity(), 0);
        this.fetchedItems = new ArrayList<>();
        this.binding =
                FilterDialogBinding.inflate(LayoutInflater.from(context));
        this.listener = listener;

        setContentView(this.binding.getRoot());

        this.setupSearchView(this.binding.searchView);

        this.binding.radioGroup.setOnCheckedChangeListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this.getHostActivity());
        this.binding.recyclerView.setLayoutManager(layoutManager);
        // Only the vehicle and data interval adapters are switched to multi-select here.
        this.vehicleAdapter().setMultiSelect(true);
        this.dataIntervalAdapter.setMultiSelect(true);
        // The ViewModel is scoped to the host activity, so this dialog shares it with anything
        // else in that activity that asks for DriverViewModel.
        this.viewModel = new ViewModelProvider(this.getHostActivity()).get(DriverViewModel.class);
        this.binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        // Only these two adapters report count changes back here, which is why
        // onObjectCountChanged refreshes just the vehicle and parameter labels.
        this.vehicleAdapter().addListener(this);
        this.parameterAdapter.addListener(this);

        binding.toolbarLayout.toolbar.setTitle(this.getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(this, item));


        // Set navigation click listener for the back arrow
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));

        this.resetState();

        this.binding.rbCompany.setChecked(true);

        // The clear action refreshes all five labels; it returns Unit because the setter takes a
        // Kotlin function type.
        this.setOnClearAction(() -> {
            this.updateLabels();
            return kotlin.Unit.INSTANCE;
        });
        // Fetching before observing is fine because LiveData hands its latest value to a new
        // observer once the owner is active, so a result posted in between still arrives.
        viewModel.fetchFilterData();
        // Cleared by onDataLoaded on every emission it receives, not only on Success or Error.
        this.setLoading(true);
        // Observing with the host activity as owner; the observer removes itself once a Success
        // or Error has been handled.
        this.filterDataObserver = result -> onDataLoaded(this, result);
        this.viewModel.getFilterData().observe(this.getHostActivity(), this.filterDataObserver);

        // Each interval becomes a FilterItem carrying its display name and numeric id.
        for (DefaultItem item : buildDataIntervalItems()) {
            this.dataIntervalAdapter.addItem(
                    new FilterItem(item.getName(), item.getId()));
        }
        dataIntervalAdapter.setLimit(10);
    }

    /**
     * Delegates with a defaultInterval of 0.
     */
    public FilterDialog4(FragmentActivity context, final FilterDialog4.SelectionListener listener) {
        this(context, listener, 0);
    }

    /**
     * Only the apply item does anything; both paths return false, so the click is never reported
     * as consumed.
     */
    private static boolean onMenuItemSelected(FilterDialog4 filterDialog, MenuItem item) {
        if (item.getItemId() == R.id.menu_apply) {
             filterDialog.applySelection();
            return false;
        }
        return false;
    }


    /**
     * The toolbar's back arrow discards the pending choices and closes, the same path
     * onBackPressed takes.
     */
    private static void onNavigationClick(FilterDialog4 filterDialog, View view) {
        filterDialog.resetSelection();
    }
    /**
     * A Success or Error removes the observer, so the parameter list is filled at most once and
     * later emissions are ignored; any other result type only clears the loading state and keeps
     * observing.
     */
    private static void onDataLoaded(FilterDialog4 filterDialog,ResultState result) {
        filterDialog.setLoading(false);
        if (result instanceof ResultState.Success) {
            filterDialog.viewModel.getFilterData().removeObserver(filterDialog.filterDataObserver);
            // The unchecked cast needs the payload to really be an ArrayList of DefaultItem; any
            // other list type throws ClassCastException here.
            filterDialog.fetchedItems = (ArrayList<DefaultItem>) ((ResultState.Success)result).getData();
            // Fetched items are added in order and the "All" entry is placed in front of them
            // afterwards. For data A (id 5) and B (id 7) the list becomes All (0), A (5), B (7),
            // every entry built with the third argument true.
            for (DefaultItem item : (Iterable<DefaultItem>) ((ResultState.Success)result).getData()) {
                filterDialog.parameterAdapter.addItem(
                        new FilterItem(item.getName(), item.getId(), true));
            }
            filterDialog.parameterAdapter.insertItem(
                    0,
                    new FilterItem("All", 0, true));


            // Labels are refreshed only after the parameter list is complete, so the parameter
            // count includes the "All" entry.
            filterDialog.updateLabels();

        } else if (result instanceof ResultState.Error) {
            // The observer is dropped on error too, so a later fetch result will not reach this
            // dialog instance.
            filterDialog.viewModel.getFilterData().removeObserver(filterDialog.filterDataObserver);
            filterDialog.showError(((ResultState.Error)result).getMessage());
        } }





    /**
     * Checks run in the order company, branch, vehicle, parameter, interval. The first empty one
     * shows its message and leaves the dialog open with every selection untouched, so at most one
     * message appears per tap.
     */
    private void applySelection() {
        // Company is read as a single id, while the other adapters return their ids together as
        // one string.
        String selectedCompanyId = companyAdapter().getSelectedId();
        String selectedVehicleId = vehicleAdapter().getSelectedIds();
        String selectedBranchId = branchAdapter().getSelectedIds();
        String selectedDataInterval = dataIntervalAdapter.getSelectedIds();

        if ("".equals(selectedCompanyId)) {
            AppUtils.messenger.showMessage(
                    this.getContext(),
                    this.getContext().getString(R.string.please_select_company)
            );
        } else if ("".equals(selectedBranchId)) {
            AppUtils.messenger.showMessage(
                    this.getContext(),
                    this.getContext().getString(R.string.please_select_branch)
            );
        } else if ("".equals(selectedVehicleId)) {
            AppUtils.messenger.showMessage(
                    this.getContext(),
                    this.getContext().getString(R.string.please_select_vehicle)
            );
        }

        else if (this.parameterAdapter.getSelectedItems().size() == 0) {
            AppUtils.messenger.showMessage(
                    this.getContext(),
                    this.getContext().getString(R.string.please_select_parameter)
            );
        }

        else if ("".equals(selectedDataInterval)) {
            AppUtils.messenger.showMessage(
                    this.getContext(),
                    this.getContext().getString(R.string.please_select_data_interval)
            );
        }
        else {
            // When offline, only a toast is shown; nothing is stored and the dialog stays open.
            if (NetworkUtils.instance.isOnline(this.getContext())) {
                if (this.listener != null) {
                    // The pending and saved values get the same ids before the listener runs, so a
                    // listener that reads them back sees the confirmed choice.
                    setDirty(false);
                    setPendingCompany(selectedCompanyId);
                    setPendingBranch(selectedBranchId);
                    setPendingVehicle(selectedVehicleId);
                    setSavedCompany(selectedCompanyId);
                    setSavedBranch(selectedBranchId);
                    setSavedVehicle(selectedVehicleId);

                    this.listener.onSelectionConfirmed(selectedCompanyId, selectedBranchId, selectedVehicleId,
                            this.parameterAdapter.getSelectedItems(), selectedDataInterval);
                }
                // Dismissal and resetState run whether or not a listener was set.
                AppUtils.messenger.hideKeyboard(this.getContext(), this.binding.searchView);
                if (this.isShowing()) {
                    this.dismiss();
                }
                this.resetState();

            } else {
                Toast.makeText(
                        this.getContext(),
                        this.getContext().getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    /**
     * The flag passed to onClosed is true only when close notification is enabled and AppUtils
     * does not report the close as suppressed.
     */
    private void resetSelection() {
        // Whether the caller is told of the close depends on the state at this moment, read before
        // the reset below.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        AppUtils.messenger.hideKeyboard(this.getContext(), this.binding.searchView);
        this.setSavedCompany(this.getSavedCompany());
        this.setSavedVehicle(this.getSavedVehicle());
        this.setSavedBranch(this.getSavedBranch());

        this.resetState();
        // resetState runs first; dismiss is skipped when the dialog is already hidden, as after
        // onBackPressed has closed it.
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Builds 17 entries in ascending id order from 10 to 86400, and that order is the order they
     * appear in the list. Each label comes from a string resource, so only the ids are fixed in
     * code.
     */
    private ArrayList<DefaultItem> buildDataIntervalItems() {
        ArrayList<DefaultItem> items = new ArrayList<>();
        String tenSecond = this.getHostActivity().getString(R.string.ten_second);
        items.add(new DefaultItem(10, tenSecond));
        String twentySecond = this.getHostActivity().getString(R.string.twenty_second);
        items.add(new DefaultItem(20, twentySecond));
        String thirtySecond = this.getHostActivity().getString(R.string.thirty_second);
        items.add(new DefaultItem(30, thirtySecond));
        String fourtySecond = this.getHostActivity().getString(R.string.fourty_second);
        items.add(new DefaultItem(40, fourtySecond));
        String fiftySecond = this.getHostActivity().getString(R.string.fifty_second);
        items.add(new DefaultItem(50, fiftySecond));
        String oneMinute = this.getHostActivity().getString(R.string.one_minute);
        items.add(new DefaultItem(60, oneMinute));
        String twoMinute = this.getHostActivity().getString(R.string.two_minute);
        items.add(new DefaultItem(120, twoMinute));
        String fiveMinute = this.getHostActivity().getString(R.string.five_minute);
        items.add(new DefaultItem(300, fiveMinute));
        String tenMinute = this.getHostActivity().getString(R.string.ten_minute);
        items.add(new DefaultItem(600, tenMinute));
        String fifteenMinute = this.getHostActivity().getString(R.string.fifteen_minute);
        items.add(new DefaultItem(900, fifteenMinute));
        String thirtyMinute = this.getHostActivity().getString(R.string.thirty_minute);
        items.add(new DefaultItem(1800, thirtyMinute));
        String oneHour = this.getHostActivity().getString(R.string.onehour);
        items.add(new DefaultItem(3600, oneHour));
        String twoHour = this.getHostActivity().getString(R.string.twohour);
        items.add(new DefaultItem(7200, twoHour));
        String fourHour = this.getHostActivity().getString(R.string.fourhour);
        items.add(new DefaultItem(14400, fourHour));
        String eightHour = this.getHostActivity().getString(R.string.eighthour);
        items.add(new DefaultItem(28800, eightHour));
        String sixteenHour = this.getHostActivity().getString(R.string.sixteenhour);
        items.add(new DefaultItem(57600, sixteenHour));
        String twentyFourHour = this.getHostActivity().getString(R.string.twentyfourhour);
        items.add(new DefaultItem(86400, twentyFourHour));
        return items;
    }

    /**
     * Each label reads as the resource text followed by the selected count, for example "<company>
     * ( 2 )" when two companies are selected.
     */
    private void updateLabels() {
        this.binding.rbCompany.setText(this.getHostActivity().getString(R.string.company) + " ( " + this.companyAdapter().getSelectedCount() + " )");
        this.binding.rbVehicle.setText(this.getHostActivity().getString(R.string.object) + " ( " + this.vehicleAdapter().getSelectedCount() + " )");
        this.binding.rbBranch.setText(this.getHostActivity().getString(R.string.branch) + " ( " + this.branchAdapter().getSelectedCount() + " )");
        this.binding.rbParameter.setText(this.getHostActivity().getString(R.string.parameter) + " ( " + this.parameterAdapter.getSelectedCount() + " )");
        this.binding.rbDataInterval.setText(this.getHostActivity().getString(R.string.data_interval_label) + " ( " + this.dataIntervalAdapter.getSelectedCount() + " )");

    }

    /**
     * Only onTextChanged acts among the TextWatcher methods; this one and beforeTextChanged are
     * intentionally empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Called by the vehicle and parameter adapters, the only two that registered this dialog as
     * their listener.
     */
    @Override
    public void onObjectCountChanged() {
        this.binding.rbVehicle.setText(
                this.getHostActivity().getString(R.string.object) + " ( " + this.vehicleAdapter().getSelectedCount() + " )"
        );
        this.binding.rbParameter.setText(
                this.getHostActivity().getString(R.string.parameter) + " ( " + this.parameterAdapter.getSelectedCount() + " )"
        );
    }

    /**
     * Clearing the query after the base dismiss means the next opening starts with no search text.
     * Setting it to "" also reaches onQueryTextChange, which refilters the checked list with an
     * empty string.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.messenger.hideKeyboard(this.getContext(), this.binding.searchView);
    }

    /**
     * The base handling runs first; resetSelection then reports the close, resets, and dismisses
     * only if the dialog is still showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.resetSelection();
    }

    /**
     * The query is cleared before the new adapter is attached, so the new list is not filtered by
     * text typed for the previous one.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.messenger.hideKeyboard(this.getContext(), this.binding.searchView);
        // The no-data view is hidden up front because the newly shown list has not been filtered
        // yet.
        this.binding.noDataLayout.noDataView.setVisibility(View.INVISIBLE);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            this.companyAdapter().reload();
            this.binding.recyclerView.setAdapter(this.companyAdapter());
            // Scrolling happens only when exactly one company is selected; with none or several
            // there is no single position to show.
            if (this.companyAdapter().getSelectedCount() != 1) {
                return;
            }
            this.binding.recyclerView.scrollToPosition(
                    this.companyAdapter().getSelectedPosition()
            );
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            this.branchAdapter().reload();
            this.binding.recyclerView.setAdapter(this.branchAdapter());
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbVehicle) {
            this.vehicleAdapter().reload();
            this.binding.recyclerView.setAdapter(this.vehicleAdapter());
            // Same single-selection rule as for companies; branch, parameter and interval lists
            // never auto-scroll.
            if (this.vehicleAdapter().getSelectedCount() != 1) {
                return;
            }
            this.binding.recyclerView.scrollToPosition(
                    this.vehicleAdapter().getSelectedPosition()
            );
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbParameter) {
            this.parameterAdapter.reload();
            this.binding.recyclerView.setAdapter(this.parameterAdapter);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbDataInterval) {
            this.dataIntervalAdapter.reload();
            this.binding.recyclerView.setAdapter(this.dataIntervalAdapter);
        }
    }

    /**
     * Mirrors onQueryTextChange: the checked radio button picks which adapter's Filter runs.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Filter filter;
        FilterDialog4.FilterCompleteListener filterCompleteListener;
        switch (this.binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbVehicle:
                filter = this.vehicleAdapter().getFilter();
                filterCompleteListener = new FilterDialog4.FilterCompleteListener();
                filter.filter(charSequence, filterCompleteListener);
                break;
            case R.id.rbBranch:
                filter = this.branchAdapter().getFilter();
                filterCompleteListener = new FilterDialog4.FilterCompleteListener();
                filter.filter(charSequence, filterCompleteListener);
                break;
            case R.id.rbCompany:
                filter = this.companyAdapter().getFilter();
                filterCompleteListener = new FilterDialog4.FilterCompleteListener();
                filter.filter(charSequence, filterCompleteListener);
                break;
            case R.id.rbParameter:
                filter = this.parameterAdapter.getFilter();
                filterCompleteListener = new FilterDialog4.FilterCompleteListener();
                filter.filter(charSequence, filterCompleteListener);
                break;

            // The default case covers rbDataInterval and any other id, including -1 when no button
            // is checked, so the interval list is then the one filtered.
            default:
                filter = this.dataIntervalAdapter.getFilter();
                filterCompleteListener = new FilterDialog4.FilterCompleteListener();
                filter.filter(charSequence, filterCompleteListener);
        }
    }
    /**
     * Ids arrive as the strings the adapters produce, and the parameters as the list
     * parameterAdapter reports as selected.
     */
    public interface SelectionListener {
        void onSelectionConfirmed( String companyIds, String branchIds,
                                    String vehicleIds, ArrayList<DefaultItem> parameter, String dataInterval);
    }
    /**
     * Submitting only hides the keyboard, because filtering already happens on each text change.
     * Both callbacks return true to mark the event as handled.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String q) {
            AppUtils.messenger.hideKeyboard(
                   FilterDialog4.this.getHostActivity(),
                    FilterDialog4.this.binding.searchView
            );
            return true;
        }

        @Override
        public boolean onQueryTextChange(String s) {
            Filter vFilter;
            FilterCompleteListener filterCompleteListener;
            switch (FilterDialog4.this.binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbVehicle:
                    vFilter =
                           FilterDialog4.this.vehicleAdapter().getFilter();
                   filterCompleteListener = new FilterCompleteListener();

                   vFilter.filter(s, filterCompleteListener);
                    break;
                case R.id.rbBranch:
                    vFilter =
                           FilterDialog4.this.branchAdapter().getFilter();
                   filterCompleteListener = new FilterCompleteListener();

                   vFilter.filter(s, filterCompleteListener);
                    break;
                case R.id.rbCompany:
                    vFilter =
                           FilterDialog4.this.companyAdapter().getFilter();
                   filterCompleteListener = new FilterCompleteListener();

                   vFilter.filter(s, filterCompleteListener);
                    break;
                case R.id.rbParameter:
                    vFilter = FilterDialog4.this.parameterAdapter.getFilter();
                    filterCompleteListener = new FilterCompleteListener();
                    vFilter.filter(s, filterCompleteListener);

                    break;
                // As in onTextChanged, any id other than the four listed filters the data interval
                // list.
                default:
                    vFilter = FilterDialog4.this.dataIntervalAdapter.getFilter();
                    filterCompleteListener = new FilterCompleteListener();
                    vFilter.filter(s, filterCompleteListener);


            }
            return true;
        }
    }
    /**
     * A fresh instance is created for each filter request; it holds no state of its own and only
     * acts on the result count.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {

        @Override
        public void onFilterComplete(int i) {
            // A count of 0 shows the no-data view and any match hides it with GONE, whereas
            // onCheckedChanged hides it with INVISIBLE.
            FilterDialog4.this.binding.noDataLayout.noDataView.setVisibility(
                    i == 0 ? View.VISIBLE : View.GONE
            );
        }
    }

}
