package report;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.fleet.ui.BaseActivity;
import app.fleet.ui.FilterAdapter;
import column.ColumnItem;
import kotlin.Unit;
import table.FixTableAdapter;
import tableitem.TableItem;
import ui.binding.ActivityMasterReportDetailBinding;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/**
 * The detail screen of a report on a company's branch, opened from its summary row: the report's
 * name in the title, the company under it, the date range (its filter icon opens the range picker,
 * whose pick loads the report again as "Filter"), and the report table. The report reads its row's
 * extras (readIntentExtras), asks the view model for the rows (reloadData) and fills the table from
 * what the view model hands back; a tap on a row is the report's onItemClick.
 */
public abstract class ReportActivity extends BaseActivity<ActivityMasterReportDetailBinding> {
    private int branchId;
    private String companyName = "";
    private String displayNamePrefix = "";
    private int datePosition = 1;
    private String filterValue = "Open";
    @SuppressWarnings("rawtypes")
    private FixTableAdapter tableAdapter;
    private ReportDetailViewModel<TableItem> viewModel;

    private final ActivityResultLauncher<Intent> dateFilterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null) {
                    getFromCalendar().setTimeInMillis(data.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
                    getToCalendar().setTimeInMillis(data.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
                    datePosition = data.getIntExtra("datePosition", 1);
                    filterValue = "Filter";
                    startLoad();
                }
            });

    public ReportActivity() {
        super(ActivityMasterReportDetailBinding::inflate);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ReportDetailViewModel.class);
        initToolbar();
        showBackButton();
        tableAdapter = createTableAdapter(getBinding().reportTable.fixTableLayout,
                createTitleItems(new ArrayList<>()), new ArrayList<>(), getSectionTitle());
        tableAdapter.setItemClickListener(item -> {
            onItemClick((TableItem) item);
            return Unit.INSTANCE;
        });
        readIntentExtras();
        setActionBarTitle(getToolbarTitle());
        setSubtitle(getSubtitle());
        logFeature(getAnalyticsName(), getDetailLabel());
        getBinding().ivDateFilter.setOnClickListener(v -> dateFilterLauncher.launch(
                new Intent(this, ReportDateDialogFilter.class)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis())
                        .putExtra("datePosition", datePosition)));
        startLoad();
    }

    private void startLoad() {
        getBinding().tvDateRange.setText(getDateRangeText(datePosition, getFromCalendar(), getToCalendar()));
        showLoader();
        reloadData();
    }

    public void hideLoading() {
        hideLoader();
    }

    // --- what the report gives ---

    public abstract String getReportId();

    /** The report's id in the older numbering. */
    public abstract String getReportIdLegacy();

    public abstract String getAnalyticsName();

    public abstract String getReportTitle();

    public abstract String getDetailLabel();

    /** The title of the table's first column. */
    public abstract String getSectionTitle();

    /** What the report shows for a reply with no rows: nothing of its own here. */
    @Nullable
    public abstract Void getEmptyResult();

    public abstract String getToolbarTitle();

    public abstract String getSubtitle();

    public abstract FixTableAdapter<? extends TableItem> createTableAdapter(FixTableLayout fixTableLayout,
            ArrayList<ColumnItem> titleItems, ArrayList<ColumnItem> bottomTextItems, String cornerText);

    public abstract ArrayList<ColumnItem> createTitleItems(List<String> headers);

    public abstract void onItemClick(TableItem item);

    public abstract void readIntentExtras();

    public abstract void reloadData();

    // --- what the screen holds for the report ---

    /** The summary row's company: the screen's header. */
    public String getHeaderTitle() {
        return companyName;
    }

    public String getDisplayName() {
        return companyName;
    }

    public String getDisplayNamePrefix() {
        return displayNamePrefix;
    }

    public void setDisplayNamePrefix(String prefix) {
        displayNamePrefix = prefix;
    }

    public void setCompanyName(String name) {
        companyName = name;
    }

    public void setBranchId(int id) {
        branchId = id;
    }

    /** The branch the report is of. */
    public int getSelectedId() {
        return branchId;
    }

    /** "Open" at first, "Filter" once a range is picked. */
    public String getFilterValue() {
        return filterValue;
    }

    public void setDatePosition(int position) {
        datePosition = position;
    }

    public ReportDetailViewModel<TableItem> getViewModel() {
        return viewModel;
    }

    @SuppressWarnings("rawtypes")
    public FixTableAdapter getTableAdapter() {
        return tableAdapter;
    }

    /** The report's cards; the reports here show only the table. */
    @SuppressWarnings("rawtypes")
    @Nullable
    public FilterAdapter getListAdapter() {
        return null;
    }
}
