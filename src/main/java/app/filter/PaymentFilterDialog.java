/*
 * Presents a filter dialog where the user picks whom an invoice is for (admin, reseller or
 * company) and then narrows it to a specific admin, reseller and company. All four tabs share one
 * RecyclerView, and its adapter is swapped whenever the radio group changes. Admin, reseller and
 * company lists come from PaymentViewModel LiveData, and each level depends on the one before:
 * resellers load only once an admin id is set, and companies only once a reseller id is set,
 * except for user type 3. Adapter check callbacks write the working ids, and the search box
 * filters whichever adapter is showing. applyFilter validates the visible tabs, copies the
 * selections into the applied fields and reports them through OnFilterSubmitListener.
 */
package app.filter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fleet.ui.BaseActivity;
import app.fleet.ui.FilterAdapter;

import base.BaseDialog;

import com.eagleeye.gps.R;

import result.ResultState;

import filter.ConditionalAllFilterAdapter;
import filter.InvoiceAdapter;
import filter.SpinnerFilterAdapter;
import filter.SpinnerFilterAdapter2;

import java.util.ArrayList;

import ui.binding.PaymentFilterFragmentBinding;

import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.ResellerItem;
import welratec.trakzee.models.SpinnerItem;

import utils.AppPreferences;
import utils.AppUtils;
import utils.NetworkUtils;

import viewmodel.PaymentViewModel;

public final class PaymentFilterDialog extends BaseDialog implements
        RadioGroup.OnCheckedChangeListener,
        ConditionalAllFilterAdapter.AltOnChildCheckChangeListener,
        SpinnerFilterAdapter.OnChildCheckChangeListener,
        SpinnerFilterAdapter2.ChildCheckListener,
        InvoiceAdapter.InvoiceChildCheckListener {
    /**
     * Receives the submitted filter: type is the label "admin", "reseller" or "company", and each
     * id is the applied value for that level, still "0" if nothing was ever chosen there.
     */
    public interface OnFilterSubmitListener {
        void onFilterSubmit(@NonNull String type,
                            @NonNull String adminId,
                            @NonNull String resellerId,
                            @NonNull String companyId);
    }

    private final BaseActivity<?> activity;
    private final OnFilterSubmitListener submitListener;
    private final int initialType;

    private final PaymentFilterFragmentBinding binding;
    private PaymentViewModel viewModel;
    /**
     * These flags make sure each tab registers its LiveData observer at most once from
     * onCheckedChanged, however often the tab is revisited. The load itself is re-triggered on
     * every visit, and its results arrive through that single observer.
     */
    private boolean adminObserverAdded;
    private boolean resellerObserverAdded;
    private boolean companyObserverAdded;

    /**
     * Invoice-target choices. Their ids "1", "2" and "3" are what updateVisibility switches on and
     * what applyFilter maps to the labels admin, reseller and company.
     */
    private final ArrayList<SpinnerItem> typeItems = new ArrayList<>();
    /**
     * Backing lists handed to the adapters. The observers clear and refill them in place and then
     * re-populate the matching adapter.
     */
    private final ArrayList<SpinnerItem> adminItems = new ArrayList<>();
    private final ArrayList<SpinnerItem> resellerItems = new ArrayList<>();
    private final ArrayList<SpinnerItem> companyItems = new ArrayList<>();

    private InvoiceAdapter invoiceAdapter;
    private ConditionalAllFilterAdapter adminAdapter;
    private SpinnerFilterAdapter resellerAdapter;
    private SpinnerFilterAdapter2 companyAdapter;

    /**
     * Working selections, updated as the user checks items. "0" means nothing is chosen, and that
     * value gates the reseller and company loads in onCheckedChanged.
     */
    private String invoiceType = "0";
    private String adminFilterId = "0";
    private String resellerFilterId = "0";
    private String companyFilterId = "0";

    /**
     * Values last passed to the listener. restoreAndDismiss reverts the invoice target to
     * appliedType, and applyFilter keeps a previous id here when a level has no current selection.
     */
    private String appliedType = "0";
    private String appliedAdminId = "0";
    private String appliedResellerId = "0";
    private String appliedCompanyId = "0";

    public PaymentFilterDialog(@NonNull BaseActivity<?> baseActivity,
                               @Nullable OnFilterSubmitListener submitListener,
                               int initialType) {
        super(baseActivity, false, initialType);
        this.activity = baseActivity;
        this.submitListener = submitListener;
        this.initialType = initialType;

        // The binding is inflated with the dialog's own context and set as the content before any
        // of its views are configured.
        binding = PaymentFilterFragmentBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        setupSearchView(binding.searchView);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener());

        binding.toolbarBinding.toolbar.setTitle(baseActivity.getString(R.string.filter));
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item acts. Returning false leaves the menu click unconsumed.
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilter();
            }
            return false;
        });

        // Navigating up closes without submitting and discards an unapplied change of invoice
        // target.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> restoreAndDismiss());
        binding.rgGrpFilter.setOnCheckedChangeListener(this);

        // The ViewModel is scoped to the activity, so the dialog shares the same PaymentViewModel
        // instance and LiveData as the hosting screen.
        viewModel = new ViewModelProvider(baseActivity).get(PaymentViewModel.class);

        // User type 3 only chooses between reseller and company
        if (new AppPreferences(baseActivity).getUserType() == 3) {
            String resellerName = baseActivity.getString(R.string.reseller);
            typeItems.add(new SpinnerItem("2", resellerName));
            String companyName = baseActivity.getString(R.string.company);
            typeItems.add(new SpinnerItem("3", companyName));
        } else {
            String adminName = baseActivity.getString(R.string.admin);
            typeItems.add(new SpinnerItem("1", adminName));
            String resellerName = baseActivity.getString(R.string.reseller);
            typeItems.add(new SpinnerItem("2", resellerName));
            String companyName = baseActivity.getString(R.string.company);
            typeItems.add(new SpinnerItem("3", companyName));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);
        binding.recyclerFilter.setLayoutManager(layoutManager);

        // Each adapter is single-select, reports checks back to this dialog and shows an item's
        // spinner text. Its starting selection is parsed from the "0" default of the matching
        // working id.
        invoiceAdapter = new InvoiceAdapter(baseActivity);
        invoiceAdapter.setSingleSelectMode(true);
        invoiceAdapter.setOnChildCheckChangeListener(this);
        invoiceAdapter.setItems(typeItems);
        invoiceAdapter.setSelectedIdAndNotify(Integer.parseInt(invoiceType));
        invoiceAdapter.setItemMapper(new FilterAdapter.ItemMapper<SpinnerItem>() {
            @Override
            public String apply(@NonNull SpinnerItem item) {
                return item.getSpinnerText();
            }
        });

        adminAdapter = new ConditionalAllFilterAdapter(baseActivity);
        adminAdapter.setSingleSelectMode(true);
        adminAdapter.setOnChildCheckChangeListener(this);
        // populateWithAll receives adminItems while it is still empty. The list is filled later by
        // the LiveData observers.
        adminAdapter.populateWithAll(adminItems);
        adminAdapter.setSelectedIdAndNotify(Integer.parseInt(adminFilterId));
        adminAdapter.setItemMapper(new FilterAdapter.ItemMapper<SpinnerItem>() {
            @Override
            public String apply(@NonNull SpinnerItem item) {
                return item.getSpinnerText();
            }
        });

        resellerAdapter = new SpinnerFilterAdapter(baseActivity);
        resellerAdapter.setSingleSelectMode(true);
        resellerAdapter.setOnChildCheckChangeListener(this);
        resellerAdapter.populateWithAll(resellerItems);
        resellerAdapter.setSelectedIdAndNotify(Integer.parseInt(resellerFilterId));
        resellerAdapter.setItemMapper(new FilterAdapter.ItemMapper<SpinnerItem>() {
            @Override
            public String apply(@NonNull SpinnerItem item) {
                return item.getSpinnerText();
            }
        });

        // The company adapter exposes different method names (setSingleMode,
        // setChildCheckListener, setFilterItems), but it is set up the same way as the others.
        companyAdapter = new SpinnerFilterAdapter2(baseActivity);
        companyAdapter.setSingleMode(true);
        companyAdapter.setChildCheckListener(this);
        companyAdapter.setFilterItems(companyItems);
        companyAdapter.setSelectedIdAndNotify(Integer.parseInt(companyFilterId));
        companyAdapter.setItemMapper(new FilterAdapter.ItemMapper<SpinnerItem>() {
            @Override
            public String apply(@NonNull SpinnerItem item) {
                return item.getSpinnerText();
            }
        });

        // The admin load starts at once so that the first admin can be preselected before the user
        // ever opens the reseller tab.
        viewModel.loadAdmins();
        baseActivity.showLoader();

        // The activity is the lifecycle owner, so results are delivered only while it is started,
        // and the observer stays registered until the activity is destroyed. Entries with a null
        // id or a null name are skipped.
        viewModel.getAdmins().observe(baseActivity, result -> {
            if (result instanceof ResultState.Success) {
                activity.hideLoader();
                ResultState.Success<ArrayList<AdminItem>> success = (ResultState.Success<ArrayList<AdminItem>>) result;

                for (int i = 0; i < success.getData().size(); i++) {
                    String adminId = success.getData().get(i).getAdminId();
                    if (adminId != null) {
                        String adminName = success.getData().get(i).getAdminName();
                        if (adminName != null)
                            adminItems.add(new SpinnerItem(adminId, adminName));
                    }
                }
                // Preselect the first admin unless the user is of type 1
                if (adminItems.size() > 0 && new AppPreferences(activity).getUserType() != 1) {
                    // Example: a type 2 user whose admins are ("7","A") and ("9","B") gets
                    // adminFilterId "7", so the reseller tab can load straight away. A type 1 user
                    // must pick an admin first.
                    adminFilterId = adminItems.get(0).getSpinnerId();
                }
            } else if (result instanceof ResultState.Error) {
                activity.hideLoader();
            } else if (result instanceof ResultState.Loading) {
                activity.setLoader(true);
            }
        });

        // When this changes the group's checked button, the listener set above fires
        // onCheckedChanged, which attaches invoiceAdapter to the list.
        binding.rbInvoiceFor.setChecked(true);
    }

    /**
     * Reads the current adapter selections and turns an empty selection into "". It then validates
     * in a fixed order: the invoice target first, then admin, reseller and company, each only if
     * its tab button is visible, so hidden levels are never required. The first check that fails
     * shows its message and stops, and nothing is submitted or dismissed.
     */
    private void applyFilter() {
        @NonNull
        String selectedInvoice = invoiceAdapter.getSelectedItems().isEmpty() ? "" : invoiceAdapter.getSelectedId();
        @NonNull
        String selectedAdmin = adminAdapter.getSelectedItems().isEmpty() ? "" : adminAdapter.getSelectedIds();
        @NonNull
        String selectedReseller = resellerAdapter.getSelectedItems().isEmpty() ? "" : resellerAdapter.getSelectedIds();
        @NonNull
        String selectedCompany = companyAdapter.getSelectedItems().isEmpty() ? "" : companyAdapter.getSavedIds();

        if ("0".equals(selectedInvoice) || "".equals(selectedInvoice)) {
            String msg = getContext().getString(R.string.payment_filter_select_invoice_message);
            AppUtils.Companion.showMessage(activity, msg);
        } else if (binding.rbAdmin.getVisibility() == View.VISIBLE && "".equals(selectedAdmin)) {
            String msg = getContext().getString(R.string.payment_filter_select_admin);
            AppUtils.Companion.showMessage(activity, msg);
        } else if (binding.rbReseller.getVisibility() == View.VISIBLE && "".equals(selectedReseller)) {
            String msg = getContext().getString(R.string.payment_filter_select_reseller);
            AppUtils.Companion.showMessage(activity, msg);
        } else if (binding.rbCompany.getVisibility() == View.VISIBLE && "".equals(selectedCompany)) {
            String msg = getContext().getString(R.string.payment_filter_select_company);
            AppUtils.Companion.showMessage(activity, msg);
        } else {
            // Submitting needs a network connection. Offline, a toast is shown, the dialog stays
            // open and the applied values are left unchanged.
            if (NetworkUtils.INSTANCE.isNetworkConnected(activity)) {
                setLoading(false);
                // A level with no current selection keeps its previously applied id. Example:
                // applied admin "4" and now admin "" (tab hidden) with reseller "12" gives the ids
                // "4" and "12".
                if (!"".equals(selectedAdmin)) {
                    appliedAdminId = selectedAdmin;
                }
                if (!"".equals(selectedReseller)) {
                    appliedResellerId = selectedReseller;
                }
                if (!"".equals(selectedCompany)) {
                    appliedCompanyId = selectedCompany;
                }
                appliedType = selectedInvoice;
                String invoiceForLabel = "";
                // Example: selectedInvoice "2" yields the label "reseller". Only ids "1" to "3"
                // can reach this point, because "0" and "" are rejected above.
                switch (selectedInvoice) {
                    case "1":
                        invoiceForLabel = "admin";
                        break;
                    case "2":
                        invoiceForLabel = "reseller";
                        break;
                    case "3":
                        invoiceForLabel = "company";
                        break;
                }
                if (submitListener != null) {
                    submitListener.onFilterSubmit(invoiceForLabel, appliedAdminId, appliedResellerId, appliedCompanyId);
                }
                AppUtils.Companion.hideKeyboard(activity, binding.searchView);
                // dismiss runs only while the dialog is showing. The overridden dismiss also
                // resets the search box.
                if (isShowing()) {
                    dismiss();
                }
            } else {
                Toast.makeText(activity, getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Closes without submitting. Only the invoice target is rolled back to appliedType; the admin,
     * reseller and company working ids keep their current values. The sheet stays draggable only
     * if canDrag allows it and AppUtils reports no filter applied.
     */
    private void restoreAndDismiss() {
        getBehavior().setDraggable(canDrag() && !AppUtils.Companion.isFilterApplied());
        // Example: with "3" applied, a user who switches to "1" and then backs out has id 3
        // reselected and invoiceType set back to "3".
        invoiceAdapter.setSelectedIdAndNotify(Integer.parseInt(appliedType));
        invoiceType = appliedType;
        AppUtils.Companion.hideKeyboard(activity, binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Every close path goes through here, including applyFilter and restoreAndDismiss. After the
     * base dismissal, the search text and focus are cleared and the keyboard is hidden.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(activity, binding.searchView);
    }

    @Override
    public void onChildCheckChanged2(boolean checked, int position, int id) {
        adminFilterId = adminAdapter.getSelectedIds();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        restoreAndDismiss();
    }

    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.searchView.setVisibility(View.VISIBLE);
        binding.noDataPanel.panelView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbInvoiceFor) {
            invoiceAdapter.refreshFilter();
            binding.recyclerFilter.setAdapter(invoiceAdapter);
            if (invoiceAdapter.getSelectedCount() == 1) {
                binding.recyclerFilter.scrollToPosition(invoiceAdapter.getFirstSelectedIndex());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbAdmin) {
            adminAdapter.refreshFilter();
            binding.recyclerFilter.setAdapter(adminAdapter);
            if (adminAdapter.getSelectedCount() == 1) {
                binding.recyclerFilter.scrollToPosition(adminAdapter.getFirstSelectedIndex());
            }
            // Admins are re-requested on every visit. The single observer registered from here
            // clears adminItems before refilling it, so repeated loads do not duplicate entries.
            viewModel.loadAdmins();
            activity.showLoader();
            if (!adminObserverAdded) {
                adminObserverAdded = true;
                viewModel.getAdmins().observe(activity, result -> {
                    if (result instanceof ResultState.Success) {
                        activity.hideLoader();
                        adminItems.clear();
                        ResultState.Success<ArrayList<AdminItem>> success = (ResultState.Success<ArrayList<AdminItem>>) result;
                        for (int i = 0; i < success.getData().size(); i++) {
                            String adminId = success.getData().get(i).getAdminId();
                            if (adminId != null) {
                                String adminName = success.getData().get(i).getAdminName();
                                if (adminName != null)
                                    adminItems.add(new SpinnerItem(adminId, adminName));
                            }
                        }

                        adminAdapter.populateWithAll(adminItems);
                    } else if (result instanceof ResultState.Error) {
                        activity.hideLoader();
                        Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((ResultState.Error) result).getException().getMessage());
                    } else if (result instanceof ResultState.Loading) {
                        activity.showLoader();
                    }
                });
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbReseller) {
            resellerAdapter.refreshFilter();
            binding.recyclerFilter.setAdapter(resellerAdapter);
            if (resellerAdapter.getSelectedCount() == 1) {
                binding.recyclerFilter.scrollToPosition(resellerAdapter.getFirstSelectedIndex());
            }
            // Resellers are only loaded once an admin is chosen
            if ("0".equals(adminFilterId)) {
                // With no admin id ("0"), the reseller list is emptied rather than left showing
                // resellers from an earlier admin.
                resellerItems.clear();
                resellerAdapter.populateWithAll(resellerItems);
            } else {
                // The request carries the current admin id. Changing the admin and returning to
                // this tab reloads the matching resellers into the same observer.
                viewModel.loadResellers(adminFilterId);
                activity.showLoader();
                if (!resellerObserverAdded) {
                    resellerObserverAdded = true;
                    viewModel.getResellers().observe(activity, result -> {
                        if (result instanceof ResultState.Success) {
                            activity.hideLoader();
                            ResultState.Success<ArrayList<ResellerItem>> success = (ResultState.Success<ArrayList<ResellerItem>>) result;
                            resellerItems.clear();

                            for (int i = 0; i < success.getData().size(); i++) {
                                String resellerId = success.getData().get(i).getResellerId();
                                if (resellerId != null) {
                                    String resellerName = success.getData().get(i).getResellerName();
                                    if (resellerName != null)
                                        resellerItems.add(new SpinnerItem(resellerId, resellerName, false));
                                }
                            }
                            resellerAdapter.populateWithAll(resellerItems);
                        } else if (result instanceof ResultState.Error) {
                            activity.hideLoader();
                            Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((ResultState.Error) result).getException().getMessage());
                        } else if (result instanceof ResultState.Loading) {
                            activity.showLoader();
                        }
                    });
                }
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            companyAdapter.clearFilter();
            binding.recyclerFilter.setAdapter(companyAdapter);
            if (companyAdapter.getSelectedCount() == 1) {
                binding.recyclerFilter.scrollToPosition(companyAdapter.getSelectedPosition());
            }
            // Companies need a chosen reseller, except for user type 3
            if ("0".equals(resellerFilterId) && new AppPreferences(activity).getUserType() != 3) {
                // Example: a type 2 user who has not picked a reseller gets an empty company list,
                // while a type 3 user loads companies even with resellerFilterId "0".
                companyItems.clear();
                companyAdapter.setFilterItems(companyItems);
            } else {
                viewModel.loadCompanies(resellerFilterId);
                activity.showLoader();
                if (!companyObserverAdded) {
                    companyObserverAdded = true;
                    viewModel.getCompanies().observe(activity, result -> {
                        // The loader is hidden on every emitted state, Loading included, before
                        // the state is examined.
                        activity.hideLoader();
                        if (result instanceof ResultState.Success) {
                            activity.hideLoader();
                            ResultState.Success<ArrayList<CompanyDataItem>> success = (ResultState.Success<ArrayList<CompanyDataItem>>) result;
                            companyItems.clear();
                            for (int i = 0; i < success.getData().size(); i++) {
                                String companyId = success.getData().get(i).getCompanyId();
                                String companyName = success.getData().get(i).getCompanyName();
                                companyItems.add(new SpinnerItem(companyId, companyName));
                            }
                            companyAdapter.setFilterItems(companyItems);
                        } else if (result instanceof ResultState.Error) {
                            activity.hideLoader();
                            Log.e("TAG", "OnChildCheckExpenseCategoryChange: " + ((ResultState.Error) result).getException().getMessage());
                        } else if (result instanceof ResultState.Loading) {
                            activity.hideLoader();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onChildCheckChanged(boolean checked, int position, int id) {
        resellerFilterId = resellerAdapter.getSelectedIds();
    }

    @NonNull
    public final BaseActivity<?> getBaseActivity() {
        return activity;
    }

    @Override
    public void onChildCheck(boolean checked, int position, int id) {
        companyFilterId = companyAdapter.getSavedIds();
    }

    // Shows the tabs that apply to the user type and the chosen invoice target
    @Override
    public void updateVisibility() {
        // invoiceType is refreshed from the adapter first, so the visibility decision follows the
        // latest check.
        invoiceType = invoiceAdapter.getSelectedId();
        // Cases that break fall through to hiding the company tab at the end; cases that return
        // leave it as it was. Example: user type 1 with target "2" shows admin and reseller and
        // hides company, while type 2 with target "1" hides all three. An unknown user type or
        // target changes nothing.
        switch (new AppPreferences(activity).getUserType()) {
            case 1:
                switch (invoiceType) {
                    case "1":
                        binding.rbAdmin.setVisibility(View.VISIBLE);
                        binding.rbReseller.setVisibility(View.GONE);
                        break;
                    case "2":
                        binding.rbAdmin.setVisibility(View.VISIBLE);
                        binding.rbReseller.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        binding.rbAdmin.setVisibility(View.VISIBLE);
                        binding.rbReseller.setVisibility(View.VISIBLE);
                        binding.rbCompany.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }
                break;
            case 2:
                switch (invoiceType) {
                    case "1":
                        binding.rbAdmin.setVisibility(View.GONE);
                        binding.rbReseller.setVisibility(View.GONE);
                        break;
                    case "2":
                        binding.rbAdmin.setVisibility(View.GONE);
                        binding.rbReseller.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        binding.rbAdmin.setVisibility(View.GONE);
                        binding.rbReseller.setVisibility(View.VISIBLE);
                        binding.rbCompany.setVisibility(View.VISIBLE);
                        return;
                    default:
                        return;
                }
                break;
            case 3:
                // For type 3, target "3" shows only the company tab, target "2" hides all three
                // levels, and any other value changes nothing.
                if (!"2".equals(invoiceType)) {
                    if ("3".equals(invoiceType)) {
                        binding.rbAdmin.setVisibility(View.GONE);
                        binding.rbReseller.setVisibility(View.GONE);
                        binding.rbCompany.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                binding.rbAdmin.setVisibility(View.GONE);
                binding.rbReseller.setVisibility(View.GONE);
                break;
            default:
                return;
        }
        binding.rbCompany.setVisibility(View.GONE);
    }

    /**
     * Routes each query to the adapter of the checked tab and reports its result count through a
     * new FilterCompleteListener.
     */
    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            AppUtils.Companion.hideKeyboard(activity, binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(@NonNull String newText) {
            // Returns true in every case, including when no tab id matches.
            switch (binding.rgGrpFilter.getCheckedRadioButtonId()) {
                case R.id.rbInvoiceFor:
                    invoiceAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    return true;
                case R.id.rbAdmin:
                    adminAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    return true;
                case R.id.rbReseller:
                    resellerAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    return true;
                case R.id.rbCompany:
                    companyAdapter.getFilter().filter(newText, new FilterCompleteListener());
                    return true;
                default:
                    return true;
            }
        }
    }

    /**
     * Runs when an adapter's filtering finishes. count is the number of matching rows, and zero
     * shows the no-data panel in place of an empty list.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            if (count == 0) {
                binding.noDataPanel.panelView.setVisibility(View.VISIBLE);
            } else {
                binding.noDataPanel.panelView.setVisibility(View.GONE);
            }
        }
    }
}
