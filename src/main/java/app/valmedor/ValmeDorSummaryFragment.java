/*
 * Drives a driver summary report screen. onRefresh fetches the driver list into the filter dialog,
 * then either reloads or opens that dialog, then re-attaches one observer to the view model's
 * summary state. Filter choices from the dialog are kept in four string fields and passed to the
 * view model load, along with the date range and rating type. Each Success state fills both the
 * fixed table adapter and the card filter adapter, and an Error state opens an error dialog. Row
 * taps start the detail or violation screens, carrying the row and the date range.
 */
package app.valmedor;

import android.content.Intent;


import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.fleet.ui.FilterAdapter;

import reporttables.ValmeDorTableAdapter;

import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.valmedor.ValmeDorDetailActivity;
import welratec.trakzee.reports.valmedor.ValmeDorViolationActivityNew;

import summarycards.EcoDrivingSummaryAdapter;

import api.ApiCallback;
import result.ResultState;

import app.api.ApiResponse;

import app.filter.DriverFilterDialog4;

import reportbase.BaseReportFragment;
import table.FixTableAdapter;
import base.BaseDialog;
import io.reactivex.schedulers.Schedulers;
import errors.ErrorDialogHelper;
import column.ColumnItem;
import utils.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;

/**
 * The four filter fields start empty and are only replaced in onFilterApplied. The dialog field
 * holds the single filter dialog instance shared by createFilterDialog and loadDriverData.
 */
public final class ValmeDorSummaryFragment extends BaseReportFragment<ValmeDorSummaryItem.ValmeDorSummary> implements ValmeDorFilterListener, DriverFilterDialog4.DriverFilterListener {
    private String branchIds = "";
    private String companyIds = "";
    private DriverFilterDialog4 dialog;
    private String driverIds = "";
    private String rating = "";

    @Override
    public void onRefresh() {
        // The driver request is sent before the reload, but it is asynchronous, so its reply can
        // arrive after the dialog is first shown.
        loadDriverData();
        if (AppUtils.INSTANCE.isEnabled()) {
            reloadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        observeData();
    }

    /**
     * Fetches drivers for the current user on an IO thread and adds them to the dialog on the main
     * thread. If the response, its data or the dialog is null, the result is dropped, so drivers
     * only reach a dialog that createFilterDialog built before the reply came back.
     */
    private final void loadDriverData() {
        if (isDriverDataAvailable()) {
            getApiService().getDriverList(getSessionManager().getUserId(), null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<ApiResponse<DriverItem>>(this) {
                @Override
                public void onResponse(ApiResponse<DriverItem> apiResponse) {
                    if (apiResponse != null) {
                        DriverItem driverItem = apiResponse.getData();
                        if (driverItem != null) {
                            DriverFilterDialog4 driverDialog = ValmeDorSummaryFragment.this.dialog;
                            if (driverDialog != null) {
                                driverDialog.addDrivers(driverItem.getDriverData());
                            }
                        }
                    }
                }
            });
        }
    }

    public void observeData() {
        ValmeDorSummaryFragment fragment = this;
        // onRefresh calls this every time, so old observers are removed first. Without that, each
        // refresh would add another observer, and one state change would fill the adapters several
        // times.
        getViewModel().getValmeDorSummaryState().removeObservers(getViewLifecycleOwner());
        getViewModel().getValmeDorSummaryState().observe(getViewLifecycleOwner(), resultState -> handleSummaryState(fragment, resultState));
    }

    /**
     * Loading is hidden for every state, not only Success and Error. On Success the stored error
     * message is cleared and the same data list goes to both adapters through unchecked ArrayList
     * casts; other states change nothing more.
     */
    private static void handleSummaryState(ValmeDorSummaryFragment valmeDorSummaryFragment, ResultState resultState) {
        valmeDorSummaryFragment.hideLoading();
        if (resultState instanceof ResultState.Success) {
            valmeDorSummaryFragment.getSessionManager().setErrorMessage("");
            FixTableAdapter<ValmeDorSummaryItem.ValmeDorSummary> fixTableAdapter = valmeDorSummaryFragment.getFixTableAdapter();
            if (fixTableAdapter != null) {
                fixTableAdapter.setItems((ArrayList) ((ResultState.Success) resultState).getData());
            }
            FilterAdapter<ValmeDorSummaryItem.ValmeDorSummary, ?> filterAdapter = valmeDorSummaryFragment.getFilterAdapter();
            if (filterAdapter != null) {
                filterAdapter.setItems((ArrayList) ((ResultState.Success) resultState).getData());
            }
        } else if (resultState instanceof ResultState.Error) {
            ErrorDialogHelper.showError((ResultState.Error) resultState, valmeDorSummaryFragment.requireActivity());
        }
    }

    @Override
    public EcoDrivingSummaryAdapter createCardAdapter() {
        return new EcoDrivingSummaryAdapter(requireActivity(), this);
    }

    @Override
    public String getTabName() {
        return "Overview";
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_driver_rating_summary_card_shimmer_item, 5);
    }

    @Override
    public ArrayList<ColumnItem> getTitleItems(List<Header> headers) {
        return ValmeDorSummaryItem.ValmeDorSummary.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public ValmeDorTableAdapter createTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titleItems, ArrayList<ColumnItem> bottomTextItems, String cornerText) {
        return new ValmeDorTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getReportKey() {
        return "driver_rating_summary";
    }

    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.driver);
    }

    @Override
    public BaseDialog createFilterDialog() {
        // Returns the cached dialog when one exists, so drivers added by loadDriverData go into
        // the same instance that is shown.
        DriverFilterDialog4 existingDialog = this.dialog;
        if (existingDialog != null) {
            return existingDialog;
        }
        DriverFilterDialog4 newDialog = new DriverFilterDialog4(requireActivity(), this);
        this.dialog = newDialog;
        return newDialog;
    }

    @Override
    public void reloadData() {
        super.reloadData();
        // Passes the stored filter strings with the base class's dates and rating type. The result
        // arrives later through the observer set up in observeData, after both adapters are
        // refreshed here.
        getViewModel().loadValmeDorSummary(this.companyIds, this.branchIds, this.driverIds, this.rating, getFromDate(), getToDate(), getRatingType());
        FixTableAdapter<ValmeDorSummaryItem.ValmeDorSummary> fixTableAdapter = getFixTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.refresh();
        }
        FilterAdapter<ValmeDorSummaryItem.ValmeDorSummary, ?> filterAdapter = getFilterAdapter();
        if (filterAdapter != null) {
            filterAdapter.refresh();
        }
    }

    @Override
    public void onFilterApplied(String companyIds, String branchIds, String driverIds, String rating) {
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.driverIds = driverIds;
        this.rating = rating;
        // The options menu is rebuilt and the status set to Filter before the reload, and the
        // filter event is tracked after it, keyed by this report's key.
        requireActivity().invalidateOptionsMenu();
        setStatus("Filter");
        reloadData();
        trackEvent("report_filter", getReportKey());
    }

    @Override
    public void openDetail(ValmeDorSummaryItem.ValmeDorSummary summary) {
        // Both dates travel as epoch milliseconds, with the date position and the whole row under
        // the valmeDorSummary key. openViolations sends the same four extras to the violation
        // screen.
        startActivity(new Intent(getActivity(), ValmeDorDetailActivity.class).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()).putExtra("datePosition", getDatePosition()).putExtra("valmeDorSummary", summary));
    }

    @Override
    public void openViolations(ValmeDorSummaryItem.ValmeDorSummary item) {
        startActivity(new Intent(getActivity(), ValmeDorViolationActivityNew.class).putExtra("valmeDorSummary", item).putExtra("datePosition", getDatePosition()).putExtra("from", getFromDate().getTimeInMillis()).putExtra("to", getToDate().getTimeInMillis()));
    }

    @Override
    public String getReportTitle() {
        return requireActivity().getString(R.string.eco_driving);
    }

    @Override
    public String getOverviewId() {
        // The overview and report ids are fixed strings handed to the base report class.
        return "2811";
    }

    @Override
    public String getReportId() {
        return "2812";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.eco_driving);
    }
}
