/*
 * Shows a filter dialog where the user picks a company, branch, vehicle and status for a report.
 * The radio group decides which adapter the single RecyclerView shows, and the search box filters
 * only that adapter. Applying checks each picked value and the network, stores the choices through
 * the base dialog's setters, reports them to the listener and closes. Back or toolbar navigation
 * closes without reporting and puts back the status saved at the last apply. Count labels are
 * filled once data loads, and the object count is refreshed on each change notification.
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

import app.fleet.ui.FilterAdapter;

import base.BaseDialog;

import com.eagleeye.gps.R;

import filter.StatusListAdapter;

import kotlin.Unit;

import notifier.ChangeNotifier;

import ui.binding.FilterDialogBinding3;

import utils.AppUtils;
import utils.NetworkUtils;

public final class ReportFilterDialog extends BaseDialog
    implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
  /**
   * Receives applied filters; when null, applying stores nothing and the dialog stays open.
   */
  private final FilterSelectionListener listener;
  private StatusListAdapter statusAdapter;
  // Status selection as it was when the filter was last applied.
  private String searchText;
  private final FilterDialogBinding3 binding;

  private final class QueryChangeListener implements SearchView.OnQueryTextListener {

    @Override
    public boolean onQueryTextSubmit(String query) {
      AppUtils.Companion.hideKeyboard(getHostActivity(), binding.searchView);
      return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
      // The query goes to whichever list is on screen, so switching tabs in onCheckedChanged
      // clears the query first.
      int checkedId = binding.radioGroup.getCheckedRadioButtonId();
      if (checkedId == R.id.rbBranch) {
        getBranchAdapter().getFilter().filter(query, new FilterCompleteListener());
      } else if (checkedId == R.id.rbCompany) {
        getCompanyAdapter().getFilter().filter(query, new FilterCompleteListener());
      } else if (checkedId == R.id.rbStatus) {
        statusAdapter.getFilter().filter(query, new FilterCompleteListener());
      } else {
        getObjectAdapter().getFilter().filter(query, new FilterCompleteListener());
      }
      return true;
    }
  }

  private final class FilterCompleteListener implements Filter.FilterListener {

    @Override
    public void onFilterComplete(int count) {
      // A filter with no matches shows the loading view and any match hides it, so for example
      // typing text that matches nothing shows it.
      if (count == 0) {
        binding.loadingLayout.loadingView.setVisibility(View.VISIBLE);
      } else {
        binding.loadingLayout.loadingView.setVisibility(View.GONE);
      }
    }
  }

  public interface FilterSelectionListener {
    void onFilterApplied(String company, String branch, String vehicle, int statusIndex);
  }

  /**
   * Checks are made in order company, vehicle, branch, and the first empty name shows its own
   * message and stops, so nothing is stored.
   */
  private final void applySelection() {
    String status = statusAdapter.getSelectedStatus();

    String company = getCompanyAdapter().getSelectedName();
    String vehicle = getObjectAdapter().getSelectedName();
    String branch = getBranchAdapter().getSelectedName();
    if ("".equals(company)) {
      AppUtils.Companion.showMessage(getContext(),
          getContext().getString(R.string.please_select_company));
      return;
    }
    if ("".equals(vehicle)) {
      AppUtils.Companion.showMessage(getContext(),
          getContext().getString(R.string.please_select_vehicle));
      return;
    }
    if ("".equals(branch)) {
      AppUtils.Companion.showMessage(getContext(),
          getContext().getString(R.string.please_select_branch));
      return;
    }
    if (!NetworkUtils.INSTANCE.isConnected(getContext())) {
      Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT)
          .show();
      return;
    }
    if (listener != null) {
      setFilterApplied(false);
      setCompanyFilter(company);
      setBranchFilter(branch);
      setVehicleFilter(vehicle);
      setSelectedCompany(company);
      setSelectedBranch(branch);
      setSelectedVehicle(vehicle);
      // Saved before the callback so a later back press restores this status rather than an older
      // one.
      searchText = status;
      // Reports the status as its index in the status adapter, not as its text.
      listener.onFilterApplied(company, branch, vehicle, statusAdapter.getStatusIndex());
      AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
      // The guard stops a second dismiss when the dialog is already hidden.
      if (isShowing()) {
        dismiss();
      }
      refreshFilters();
    }
  }

  // Drops unapplied changes by restoring the previous selections, then closes the dialog.
  private final void saveFilters() {
    getFilterState().setAllSelected(
        isAllSelected() && !AppUtils.Companion.isSingleVehicleType());
    statusAdapter.setSelectedStatus(searchText);
    setSelectedCompany(getSelectedCompany());
    setSelectedVehicle(getSelectedVehicle());
    setSelectedBranch(getSelectedBranch());
    refreshFilters();
    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    if (isShowing()) {
      dismiss();
    }
  }

  @Override
  public void dismiss() {
    // Clearing the query also fires onQueryTextChange with an empty string, which re-filters the
    // current list so it opens unfiltered next time.
    super.dismiss();
    binding.searchView.setQuery("", false);
    binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
  }

  public final FilterDialogBinding3 getBinding() {
    return binding;
  }

  @Override
  public void onBackPressed() {
    // saveFilters only calls dismiss while the dialog is showing, so closing here does not close
    // it twice.
    super.onBackPressed();
    saveFilters();
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int i) {
    binding.searchView.setQuery("", false);
    binding.searchView.clearFocus();
    AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    // Hidden until the new list's first filter result, so an empty-result view from the previous
    // tab is not carried over.
    binding.loadingLayout.loadingView.setVisibility(View.INVISIBLE);
    int checkedId = radioGroup.getCheckedRadioButtonId();
    if (checkedId == R.id.rbBranch) {
      // List adapters are reset on each switch, but the status adapter is not, so its selection
      // survives tab changes.
      getBranchAdapter().reset();
      binding.recyclerView.setAdapter(getBranchAdapter());
    } else if (checkedId == R.id.rbCompany) {
      getCompanyAdapter().reset();
      binding.recyclerView.setAdapter(getCompanyAdapter());
      // Posted so the scroll runs after the RecyclerView has laid out the newly attached adapter.
      binding.recyclerView.post(() -> {
        scrollToSelectedCompany();
      });
    } else if (checkedId == R.id.rbStatus) {
      binding.recyclerView.setAdapter(statusAdapter);
    } else {
      getObjectAdapter().reset();
      binding.recyclerView.setAdapter(getObjectAdapter());
    }
  }

  private final void scrollToSelectedCompany() {
    // Scrolls only when the company adapter reports exactly one item, to that item's selected
    // position.
    if (getCompanyAdapter().getCount() == 1) {
      int i = getCompanyAdapter().getSelectedPosition();
      binding.recyclerView.scrollToPosition(i);
    }
  }

  private final void updateLabels() {
    // Each label is the resource string followed by the count, for example a company count of 3
    // gives the company text plus " ( 3 )".
    binding.companyLabel.setText(
        getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getCount() + " )");
    binding.branchLabel.setText(
        getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getCount() + " )");
    binding.objectLabel.setText(
        getContext().getString(R.string.object) + " ( " + getObjectAdapter().getCount() + " )");
  }

  @Override
  public void onObjectChanged() {
    binding.objectLabel.setText(
        getContext().getString(R.string.object) + " ( " + getObjectAdapter().getCount() + " )");
  }

  public ReportFilterDialog(FragmentActivity context, FilterSelectionListener listener) {
    super(context, false);
    this.listener = listener;
    // Placeholder until the status adapter exists, when it is replaced by that adapter's current
    // selection.
    this.searchText = "";
    FilterDialogBinding3 filterDialogBinding3 = FilterDialogBinding3.inflate(
        LayoutInflater.from(context));
    this.binding = filterDialogBinding3;
    setContentView(this.binding.getRoot());
    SearchView searchView = this.binding.searchView;
    setupSearchView(searchView);
    // Registered before allRadio is checked below, so that check runs onCheckedChanged and
    // attaches the first adapter.
    this.binding.radioGroup.setOnCheckedChangeListener(this);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
    this.binding.recyclerView.setLayoutManager(layoutManager);
    this.binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
    this.binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
    this.binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
      // Both branches return false, so apply is the only item handled and the click is never
      // reported as consumed.
      if (item.getItemId() == R.id.menu_apply) {
        applySelection();
        return false;
      }
      return false;
    });
    this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveFilters());
    this.statusAdapter = new StatusListAdapter(getHostActivity());
    this.searchText = this.statusAdapter.getSelectedStatus();
    this.binding.searchView.setOnQueryTextListener(new QueryChangeListener());
    getObjectAdapter().addListener(this);
    // Status items are filtered by their own text.
    this.statusAdapter.setItemMapper(new FilterAdapter.ItemMapper<String>() {
          @Override
          public String apply(String item) {
            return item;
          }
        });
    refreshFilters();
    this.binding.allRadio.setChecked(true);
    // Labels wait for loaded data because the counts are empty before it, and the callback returns
    // Unit because it is a Kotlin function type.
    setOnDataLoaded(() -> {
      updateLabels();
      return Unit.INSTANCE;
    });
  }
}
