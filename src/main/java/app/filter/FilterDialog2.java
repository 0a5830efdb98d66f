/*
 * Shows a single-choice list of five fixed report kinds in a dialog with a search box, and hands
 * the confirmed id string to a FilterSelectedListener. The constructor inflates the binding, then
 * wires the radio group, search view, list, toolbar and adapter, fills the adapter, and checks the
 * filter radio last so onCheckedChanged can attach the adapter to the list. The apply menu item
 * commits only after a non-empty selection and an available network, while the navigation button
 * and back key close without committing. appliedFilter follows every check change, and
 * pendingFilter holds the last confirmed ids, which are copied back on close.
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

import filter.CheckItemAdapter;

import java.util.ArrayList;

import model.FilterItem;

import ui.binding.FilterBinding;

import utils.AppUtils;
import utils.NetworkUtils;

public final class FilterDialog2 extends BaseDialog implements
    RadioGroup.OnCheckedChangeListener, 
    CheckItemAdapter.CheckItemChangeListener {
    
    /**
     * May be null; confirmSelection then skips the callback but still saves and dismisses.
     */
    private final FilterSelectedListener listener;
    private final FilterBinding binding;
    /**
     * Ids last confirmed through apply; starts as "0" and is copied into appliedFilter when the
     * dialog closes without applying.
     */
    private String pendingFilter;
    /**
     * Ids currently checked in the adapter, updated on each check change and reset to
     * pendingFilter on close.
     */
    private String appliedFilter;
    private CheckItemAdapter adapter;
    
    // Storage for available filter items
    private final ArrayList<FilterItem> filterItems;

    public FilterDialog2(FragmentActivity context, FilterSelectedListener listener) {
        super(context);
        this.listener = listener;
        this.pendingFilter = "0";
        this.appliedFilter = "0";
        
        binding = FilterBinding.inflate(LayoutInflater.from(context));
        filterItems = new ArrayList<>();
        setContentView(binding.getRoot());
        
        // The radio listener is registered here, before initializeUI checks the filter radio, so
        // that check change reaches onCheckedChanged.
        setupSearchView();
        setupRecyclerView();
        setToolbar();
        setupAdapter();
        loadFilterItems();
        initializeUI();
    }
    
    private void setupSearchView() {
        setSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);
        binding.searchView.setOnQueryTextListener(new QueryListener());
    }
    
    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
    }
    
    private void setToolbar() {
        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the click unconsumed; only the apply item triggers
        // confirmSelection.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == R.id.menu_apply) {
                confirmSelection();
            }
            return false;
        });
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> resetSelection());
    }
    
    private void setupAdapter() {
        adapter = new CheckItemAdapter(getMContext());
        adapter.setMultiSelect(false);
       adapter.setListener(this);
       adapter.setItemMapper(new ItemNameMapper());
    }
    
    /**
     * Builds the item list from string resources only, then hands it to the adapter; nothing is
     * fetched.
     */
    private void loadFilterItems() {
        String method=getMContext().getString(R.string.fuel_algorithm);
        // Ids run from 1 to 5 in list order; only the first item is built checked.
        filterItems.add(new FilterItem(method, 1, true));
         method=getMContext().getString(R.string.IGNITION_SUMMARY);
        filterItems.add(new FilterItem(method, 2, false));
         method=getMContext().getString(R.string.fuel_raw_data);
        filterItems.add(new FilterItem(method, 3, false));
        method=getMContext().getString(R.string.speed);
        filterItems.add(new FilterItem(method, 4, false));
         method=getMContext().getString(R.string.master_pwr);
        filterItems.add(new FilterItem(method, 5, false));

        
        // Set items to adapter
        setFilterData(filterItems);
    }
    
    private void initializeUI() {
        binding.filterRadio.setChecked(true);
    }

    private void confirmSelection() {


        // Get selected filter item

        String filterIds="";
        // No checked item yields "", which the next check turns into a prompt that keeps the
        // dialog open; otherwise the adapter's id string is used.
        if(adapter.getSelectedItems().isEmpty())
            filterIds="";
        else
            filterIds=adapter.getSelectedIds();


        if("".equals(filterIds)){
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_filter));
            return;
        }

        // When offline only a toast shows; no state changes and the dialog stays open for a retry.
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            setDirty(false);
            
            // Update internal state
            pendingFilter = filterIds;
            // Both fields take the confirmed ids, so a later close restores this choice rather
            // than the initial "0".
            appliedFilter = filterIds;
            
            // Notify listener if available
            if (listener != null) {
                listener.onFilterSelected(filterIds);
            }

            AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
            if (isShowing()) {
                dismiss();
            }
        } else {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }


    
    /**
     * Reset selection to last applied state
     */
    private void resetSelection() {
        // The close listener gets true only when close notification is enabled and AppUtils
        // reports no suppression.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        // Drops unconfirmed check changes from appliedFilter by copying back the last confirmed
        // ids.
        appliedFilter = pendingFilter;

        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Clears the query without submitting it; the empty view stays hidden until a filter
        // reports a count of 0.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.emptyLayout.emptyView.setVisibility(View.INVISIBLE);
        
        // Only the filter tab has a list
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbFilter) {
            adapter.resetFilter();
            binding.recyclerView.setAdapter(adapter);
            // Scrolls only when exactly one row is checked, e.g. with only the speed item checked
            // the list scrolls to that item's index.
            if (adapter.getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(adapter.findFirstCheckedIndex());
            }
        }
    }

    @Override
    public void dismiss() {
        // Clears the search state after closing so a reopened dialog starts with an empty query
        // and no keyboard.
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onCheckItemChanged() {
        // Runs after each check change, so appliedFilter mirrors the adapter's selected ids until
        // a close resets it.
        appliedFilter = adapter.getSelectedIds();
    }

    /**
     * Sets the items shown in the filter list
     */
    public void setFilterData(ArrayList<FilterItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void onBackPressed() {
        // resetSelection then notifies the close listener and restores the confirmed ids; its
        // dismiss call is guarded by isShowing.
        super.onBackPressed();
        resetSelection();
    }
    
    // Callback interface for filter selection
    public interface FilterSelectedListener {
        void onFilterSelected(String selectedFilterId);
    }
    
    // Query listener for search view
    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.Companion.hideKeyboard(getMContext(), binding.searchView);
            return true;
        }
        
        @Override
        public boolean onQueryTextChange(String query) {
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.rbFilter) {
                // Filter runs the match off the UI thread and reports the result count to
                // FilterCompleteListener; queries typed while another tab is checked are ignored.
                adapter.getFilter().filter(query, new FilterCompleteListener());
            }
            return true;
        }
    }
    
    // Filter completion listener
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // A count of 0 shows the empty view; any other count hides it with GONE, whereas a tab
            // switch only makes it INVISIBLE.
            binding.emptyLayout.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
