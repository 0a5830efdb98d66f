/*
 * Drives a summary report screen for selected vehicles. onRefresh either reloads or shows the
 * selection dialog, then re-attaches the summary observer. onSelected keeps only the vehicle ids
 * and switches the status from Open to Filter, and reloadData sends the dates, vehicle ids and
 * status to the view model. Success states fill both the fixed table and card adapters, and Error
 * states show an error dialog. Tapping a row opens the detail screen with the row and the date
 * range.
 */
package app.zallavio;

import android.content.Intent;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.fleet.ui.FilterAdapter;

import kotlin.Pair;

import welratec.trakzee.models.ZallaVioSummaryItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.zallavio.ZallaVioDetailActivity;

import app.report.adapter.ZallaVioSummaryAdapter;

import result.ResultState;

import app.filter.SelectionDialog;

import reportbase.BaseReportFragment;
import table.FixTableAdapter;
import base.BaseDialog;
import errors.ErrorDialogHelper;
import column.ColumnItem;
import utils.AppUtils;

/**
 * status starts as Open and becomes Filter once a selection is made. vehicleIds stays null until
 * onSelected runs, so a reload before then sends null ids.
 */
public final class ZallaVioSummaryFragment extends BaseReportFragment<ZallaVioSummaryItem> implements SelectionDialog.SelectionListener {
    private String status = "Open";
    private String vehicleIds;

    public void observeData() {
        ZallaVioSummaryFragment fragment = this;
        // Removing previous observers first keeps one observer per view lifecycle, even though
        // onRefresh calls this on every refresh.
        getViewModel().getZallaVioSummaryState().removeObservers(getViewLifecycleOwner());
        getViewModel().getZallaVioSummaryState().observe(getViewLifecycleOwner(), state -> handleSummaryState(fragment, state));
    }

    /**
     * Loading is hidden for any state. Success clears the stored error message and hands the same
     * list to both adapters, and Error shows a dialog on the host activity.
     */
    private static void handleSummaryState(ZallaVioSummaryFragment fragment, ResultState state) {
        fragment.hideLoading();
        if (state instanceof ResultState.Success) {
            fragment.getSessionManager().setErrorMessage("");
            FixTableAdapter<ZallaVioSummaryItem> fixTableAdapter = fragment.getFixTableAdapter();
            if (fixTableAdapter != null) {
                fixTableAdapter.setItems((ArrayList) ((ResultState.Success) state).getData());
            }
            FilterAdapter<ZallaVioSummaryItem, ?> filterAdapter = fragment.getFilterAdapter();
            if (filterAdapter != null) {
                filterAdapter.setItems((ArrayList) ((ResultState.Success) state).getData());
            }
        } else if (state instanceof ResultState.Error) {
            ErrorDialogHelper.showError((ResultState.Error) state, fragment.requireActivity());
        }
    }

    @Override
    public ZallaVioSummaryAdapter createCardAdapter() {
        return new ZallaVioSummaryAdapter(requireActivity());
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public ArrayList<ColumnItem> getTitleItems(List<Header> headers) {
        return ZallaVioSummaryItem.Companion.getTitleItems(requireActivity(), headers);
    }

    @Override
    public FixTableAdapter<ZallaVioSummaryItem> createTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titleItems, ArrayList<ColumnItem> bottomTextItems, String cornerText) {
        // Uses the generic table adapter with no listener, so the table is given no reference to
        // this fragment.
        return new FixTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportKey() {
        return "ac_misused_summary";
    }

    @Override
    public void onSelected(String companyIds, String branchIds, String vehicleIds) {
        this.vehicleIds = vehicleIds;
        requireActivity().invalidateOptionsMenu();
        this.status = "Filter";
        reloadData();
        trackEvent("report_filter", getReportKey());
    }

    @Override
    public String getMasterObjectLabel() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public String getReportTitle() {
        return requireActivity().getString(R.string.AC_MISUSED_SUMMARY);
    }

    @Override
    public SelectionDialog createFilterDialog() {
        // One object at a time, with no maximum
        return new SelectionDialog(requireActivity(), this, Integer.parseInt("1361"), false, 0);
    }

    @Override
    public void onRefresh() {
        if (AppUtils.INSTANCE.isEnabled()) {
            reloadData();
        } else {
            BaseDialog filterDialog = getFilterDialog();
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
        // The observer is replaced on every refresh, after the load request.
        observeData();
    }

    @Override
    public void reloadData() {
        super.reloadData();
        getViewModel().loadZallaVioSummary(getFromDate(), getToDate(), this.vehicleIds, this.status);
        FixTableAdapter<ZallaVioSummaryItem> fixTableAdapter = getFixTableAdapter();
        if (fixTableAdapter != null) {
            fixTableAdapter.refresh();
        }
        FilterAdapter<ZallaVioSummaryItem, ?> filterAdapter = getFilterAdapter();
        if (filterAdapter != null) {
            filterAdapter.refresh();
        }
    }

    @Override
    public void openDetail(ZallaVioSummaryItem item) {
        // getTime().getTime() yields epoch milliseconds for both ends of the range. The stored
        // error message is cleared after the detail screen is started.
        startActivity(new Intent(getActivity(), ZallaVioDetailActivity.class).putExtra("ZallaVioSummaryData", item).putExtra("from", getFromDate().getTime().getTime()).putExtra("to", getToDate().getTime().getTime()).putExtra("datePosition", getDatePosition()));
        getSessionManager().setErrorMessage("");
    }

    @Override
    public String getOverviewId() {
        return "1361";
    }

    @Override
    public String getReportId() {
        return "1363";
    }

    @Override
    public String getSummaryTitle() {
        return requireActivity().getString(R.string.ac_misused_summary);
    }

    @Override
    public String getTabName() {
        return "Overview";
    }

    @Override
    public boolean isFilterable() {
        return true;
    }
}
