/*
 * Shows a filter dialog in which the user chooses one company and one device type, then reports
 * both ids through a callback. The constructor builds the toolbar, progress spinner, radio tabs
 * and single-choice adapters, then fetches device types from the server. The checked radio button
 * decides which adapter the shared list and search box act on. Applying copies the adapters'
 * choices into the stored ids only when both are set and the network is up. Closing any other way
 * puts the adapters back to those stored ids.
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

import app.api.ApiClient;
import app.api.ApiResponse;
import app.api.MobileServiceApi;

import base.BaseDialog;

import com.eagleeye.gps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;

import filter.DeviceTypeFilterAdapter;

import java.util.ArrayList;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;

import ui.binding.DeviceFilterBinding;

import welratec.trakzee.models.DeviceTypeItem;

import utils.AppPreferences;
import utils.AppUtils;
import utils.NetworkUtils;

public final class DeviceTypeFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    private final DeviceFilterBinding binding;
    private AppPreferences session;
    /**
     * Last applied company id, starting at "0"; it is parsed with Integer.parseInt when restoring,
     * so it must stay a numeric string.
     */
    private String selectedCompanyId;
    /**
     * Last applied device type id, starting at "-1"; parsed with Integer.parseInt both on restore
     * and after each load.
     */
    private String selectedDeviceTypeId;
    /**
     * Backing list handed to the device type adapter; it is cleared and refilled in place on each
     * successful load.
     */
    private ArrayList<DeviceTypeItem> deviceTypes;
    private DeviceTypeFilterAdapter deviceTypeAdapter;
    private KProgressHUD progressHud;
    /**
     * Receives (companyId, deviceTypeId) after a successful apply; it stays null until
     * setSelectionListener is called.
     */
    private Function2<? super String, ? super String, Unit> selectionCallback;


    public DeviceTypeFilterDialog(FragmentActivity context) {
        super(context);

        session = new AppPreferences(context);
        deviceTypes = new ArrayList<>();
        selectedCompanyId = "0";
        selectedDeviceTypeId = "-1";

        binding = DeviceFilterBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());
        setupSearchView(binding.searchView);

        binding.toolbarLayout.toolbar.setTitle(getMContext().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Only the apply item does anything; returning false leaves the click unconsumed.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                submitSelection();
            }
            return false;
        });
        // The toolbar's navigation button closes the dialog without applying, so the adapters are
        // put back to the last applied ids.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveAndDismiss());

        progressHud = KProgressHUD.create(getMContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.0f);

        binding.radioGroup.setOnCheckedChangeListener(this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getMContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        // Both adapters allow a single choice, so each getSelectedId gives at most one id.
        getCompanyAdapter().setSingleMode(true);
        deviceTypeAdapter = new DeviceTypeFilterAdapter(getMContext());
        deviceTypeAdapter.setSingleMode(true);
        binding.searchView.setOnQueryTextListener(new DeviceSearchListener());

        // Items in the device type list are labelled and searched by their device model.
        deviceTypeAdapter.setItemMapper(new DeviceModelNameProvider());

        refreshData();
        // The radio group listener is already registered, so this check runs onCheckedChanged and
        // attaches an adapter to the list before any data arrives.
        binding.companyRadio.setChecked(true);
        // Called last, so the adapter and the stored device type id both exist when the response
        // is handled.
        loadDeviceTypes();
    }

    private final class DeviceSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submitting triggers no extra action; filtering already happens as the text changes.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            // Filters only the adapter behind the checked tab; any other checked id leaves the
            // list unfiltered.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new DeviceFilterListener());
                    break;
                case R.id.rbDeviceType:
                    deviceTypeAdapter.getFilter().filter(query, new DeviceFilterListener());
                    break;
            }
            return true;
        }
    }

    private final class DeviceFilterListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int count) {
            // Shows the empty-state view when a filter pass matches zero items and hides it
            // otherwise.
            binding.emptyState.emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setSelectionListener(Function2<? super String, ? super String, Unit> listener) {
        selectionCallback = listener;
    }

    public final DeviceFilterBinding getBinding() {
        return binding;
    }

    /**
     * Checks come in order: company first, then device type, then network. Each failure shows a
     * message and leaves the stored ids and the dialog unchanged.
     */
    private void submitSelection() {
        // An empty selected id means nothing has been picked in that adapter.
        if ("".equals(getCompanyAdapter().getSelectedId())) {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_company));
        } else if (!"".equals(deviceTypeAdapter.getSelectedId())) {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                // The ids are stored only here, so they always hold the last fully applied pair.
                selectedCompanyId = getCompanyAdapter().getSelectedId();
                selectedDeviceTypeId = deviceTypeAdapter.getSelectedId();

                if (selectionCallback != null) {
                    selectionCallback.invoke(selectedCompanyId, selectedDeviceTypeId);
                }

                AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
                // Guarded so dismiss is not run on a dialog that is not showing.
                if (isShowing()) {
                    dismiss();
                }
            } else {
                Toast.makeText(
                        getContext(),
                        getContext().getString(R.string.no_internet),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            AppUtils.Companion.showMessage(
                    getContext(),
                    getContext().getString(R.string.please_select_device_type));
        }
    }

    // Restores the last applied selection before closing.
    private void saveAndDismiss() {
        // Example: the user picks device type 12 and presses back without applying. With the
        // stored id still "-1", the adapter is reset to -1 and the unapplied pick is dropped.
        getCompanyAdapter().setSelectedId(Integer.parseInt(selectedCompanyId));
        deviceTypeAdapter.setSelectedId(Integer.parseInt(selectedDeviceTypeId));

        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * The progress spinner is shown before the network check, so every path below must dismiss it.
     */
    private void loadDeviceTypes() {
        progressHud.show();
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            ApiClient.INSTANCE.getInstance(
                    session.getServerUrl(),
                    session.getServerType(),
                    session.getAppType())
                    .create(MobileServiceApi.class)
                    .getDeviceTypes(session.getUserId(), "0", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ApiResponse<ArrayList<DeviceTypeItem>>>() {
                        @Override
                        public void onNext(ApiResponse<ArrayList<DeviceTypeItem>> response) {
                            progressHud.dismiss();
                            if (response.isSuccess()) {
                                ArrayList<DeviceTypeItem> loadedDeviceTypes = response.getData();
                                // A failed response or null data leaves the existing list and
                                // selection as they were.
                                if (loadedDeviceTypes != null) {
                                    deviceTypes.clear();
                                    deviceTypes.addAll(loadedDeviceTypes);
                                    deviceTypeAdapter.setItems(deviceTypes);
                                    // Reapplies the stored device type id to the new items, so a
                                    // previously applied choice stays marked after reloading.
                                    deviceTypeAdapter.setSelectedId(Integer.parseInt(selectedDeviceTypeId));
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            progressHud.dismiss();
                            String message = e.getLocalizedMessage();
                            Toast.makeText(
                                    getContext(),
                                    message != null ? message : getContext().getString(R.string.no_internet),
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }
                    });
        } else {
            // Without a network the spinner is simply closed; no request is made and no message is
            // shown.
            progressHud.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the search text without submitting it, so the dialog reopens with an empty query.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // saveAndDismiss checks isShowing, so it still restores the ids even if the super call has
        // already closed the dialog.
        saveAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Changing tabs clears the query and keyboard, so a search typed for one list is not left
        // in the box for the other.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        binding.searchView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the empty view's space in the layout while hiding it until the next
        // filter result.
        binding.emptyState.emptyView.setVisibility(View.INVISIBLE);

        if (group != null && group.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scrolls to the chosen item only when exactly one is selected; with none selected the
            // list keeps its position.
            if (getCompanyAdapter().getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedPosition());
            }
            return;
        }

        if (group != null && group.getCheckedRadioButtonId() == R.id.rbDeviceType) {
            deviceTypeAdapter.resetFilter();
            binding.recyclerView.setAdapter(deviceTypeAdapter);
            if (deviceTypeAdapter.getSelectedCount() == 1) {
                binding.recyclerView.scrollToPosition(deviceTypeAdapter.getSelectedPosition());
            }
        }
    }

}
