/*
 * Shows the send-command summary report for a date range, filtered by vehicle ids and device type
 * ids, which start at "0" and "-1". DeviceFilterDialog supplies new ids through onDeviceSelected,
 * which stores them and reloads. loadData asks the view model to fetch and clears both adapters.
 * Results then arrive through the LiveData observer set up in observeSummary: success fills the
 * table and filter adapters, and an error opens an error dialog. onRefresh loads when online or
 * shows the filter dialog when offline, and then attaches the observer again.
 */
package app.report.sendcommand;

import androidx.fragment.app.FragmentActivity;

import adapter.SummaryTableAdapter;

import base.BaseReportFragment;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import app.fleet.ui.FilterAdapter;

import base.BaseDialog;

import app.filter.DeviceFilterDialog;

import errors.ErrorDialogHelper;

import java.util.ArrayList;
import java.util.List;

import model.ReportItem;

import result.ResultState;

import table.FixTableAdapter;

import welratec.trakzee.models.SendCommandSummaryItem;

import utils.AppUtils;

public final class SendCommandSummaryFragment extends BaseReportFragment implements DeviceFilterDialog.OnDeviceSelectedListener {
    /**
     * Sent as-is to fetchSendCommandSummary until onDeviceSelected replaces them.
     */
    private String vehicleIds = "0";
    private String deviceTypeIds = "-1";

    @Override
    public String getScreenTitle() {
        String string = requireActivity().getString(R.string.send_command);
        return string;
    }

    @Override
    public String getPageId() {
        // Returns the same string as getReportId.
        return "3544";
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getPageTitle() {
        String string = requireActivity().getString(R.string.send_command);
        return string;
    }

    @Override
    public boolean hasFilter() {
        return true;
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        SendCommandSummaryItem.Companion companion = SendCommandSummaryItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public String getReportKey() {
        return "send_command";
    }

    @Override
    public void loadData() {
        super.loadData();
        // The adapters are cleared right after the request. The fresh rows come later through the
        // observer in observeSummary, not from this call.
        getViewModel().fetchSendCommandSummary(getStartDate(), getEndDate(), vehicleIds, deviceTypeIds);
        FixTableAdapter<SendCommandSummaryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clearItems();
        }
        FilterAdapter<SendCommandSummaryItem, ?> filterAdapter = getFilterAdapter();
        if (filterAdapter != null) {
            filterAdapter.clearReportItems();
        }
    }

    @Override
    public String getReportId() {
        return "3544";
    }

    @Override
    public String getMasterLabel() {
        String string = getString(R.string.master_object);
        return string;
    }

    @Override
    public FixTableAdapter createTableAdapter(FixTableLayout fixTableLayout,
                                              ArrayList titleItems,
                                              ArrayList bottomTextItems,
                                              String cornerText) {
        return new SummaryTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    // Forwards the base item type to the typed handler below.
    @Override
    public void onItemClick(ReportItem item) {
        onItemClick((SendCommandSummaryItem) item);
    }

    public void onItemClick(SendCommandSummaryItem item) {
    }

    @Override
    public Void getNoItem() {
        return null;
    }

    @Override
    public void onDeviceSelected(String vehicleIds, String deviceTypeIds) {
        this.vehicleIds = vehicleIds;
        this.deviceTypeIds = deviceTypeIds;
        requireActivity().invalidateOptionsMenu();
        trackAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public void onRefresh() {
        if (AppUtils.Companion.isInternetAvailable()) {
            loadData();
        } else {
            BaseDialog baseDialog = getFilterDialog();
            if (baseDialog != null) {
                baseDialog.show();
            }
        }
        // Runs on every refresh, online or not, and replaces the observer bound to the view
        // lifecycle.
        observeSummary();
    }

    public void observeSummary() {
        // Removing earlier observers first keeps repeated refreshes from stacking observers that
        // would each fill the adapters on every emission.
        getViewModel().getSendCommandSummary().removeObservers(getViewLifecycleOwner());
        getViewModel().getSendCommandSummary().observe(getViewLifecycleOwner(), it -> {
            hideProgress();
            // States that are neither Success nor Error only hide the progress indicator. Success
            // data is cast to a raw ArrayList for both adapters.
            if (it instanceof ResultState.Success) {
                getReportContainer().setStatusText("");
                FixTableAdapter<SendCommandSummaryItem> tableAdapter = getTableAdapter();
                if (tableAdapter != null) {
                    tableAdapter.setItems((ArrayList) ((ResultState.Success) it).getData());
                }
                FilterAdapter filterAdapter = getFilterAdapter();
                if (filterAdapter != null) {
                    filterAdapter.setReportItems((ArrayList) ((ResultState.Success) it).getData());
                }
            } else if (it instanceof ResultState.Error) {
                FragmentActivity requireActivity = requireActivity();
                ErrorDialogHelper.showError((ResultState.Error) it, requireActivity);
            }
        });
    }

    @Override
    public DeviceFilterDialog createPresenter() {
        FragmentActivity requireActivity = requireActivity();
        return new DeviceFilterDialog(requireActivity, this);
    }
}
