package report;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.fleet.ui.BaseActivity;
import app.fleet.ui.FilterAdapter;
import column.ColumnItem;
import kotlin.Pair;
import kotlin.Unit;
import table.FixTableAdapter;
import ui.binding.ActivityMasterReportDetailBinding;
import welratec.trakzee.models.Header;
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter;

/**
 * The detail screen of a report for one vehicle, opened from its summary row: the vehicle in the
 * title, the report's name under it, the date range (its filter icon opens the range picker, whose
 * pick loads the report again), the report table and the report's cards under it, and placeholder
 * cards while it loads. The report reads its row's extras (readIntentExtras), asks its view model
 * for the rows (loadData) and fills the table and cards from what the view model hands back; a tap
 * on a row is the report's onItemClick.
 *
 * The reports name the same member in several ways; each other name calls the one in use here.
 */
public abstract class BaseReportActivity<T> extends BaseActivity<ActivityMasterReportDetailBinding> {
    protected int vehicleId;
    protected String vehicleType = "";
    protected String vehicleNumber = "";
    protected String speedUnit = "";
    /** The distance unit: the part of the speed unit before the "/". */
    protected String oneLevel = "";
    protected String distanceUnit = "";
    protected int datePosition = 1;
    protected FixTableAdapter<T> tableAdapter;
    protected FilterAdapter<T, ?> filterAdapter;
    protected ReportDetailViewModel<T> viewModel;

    private final ActivityResultLauncher<Intent> dateFilterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                Intent data = result.getData();
                if (result.getResultCode() == RESULT_OK && data != null) {
                    getFromCalendar().setTimeInMillis(data.getLongExtra("from", Calendar.getInstance().getTimeInMillis()));
                    getToCalendar().setTimeInMillis(data.getLongExtra("to", Calendar.getInstance().getTimeInMillis()));
                    datePosition = data.getIntExtra("datePosition", 1);
                    startLoad();
                }
            });

    public BaseReportActivity() {
        super(ActivityMasterReportDetailBinding::inflate);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ReportDetailViewModel.class);
        initToolbar();
        showBackButton();
        readIntentExtras();
        setActionBarTitle(getTitleText());
        setSubtitle(getSummaryTitle());
        logFeature(getScreenName(), getSubtitle());
        ActivityMasterReportDetailBinding binding = getBinding();
        binding.tvDate.setText(getVehicleNumberLabel());
        binding.ivDateFilter.setOnClickListener(v -> dateFilterLauncher.launch(
                new Intent(this, ReportDateDialogFilter.class)
                        .putExtra("from", getFromCalendar().getTimeInMillis())
                        .putExtra("to", getToCalendar().getTimeInMillis())
                        .putExtra("datePosition", datePosition)));
        tableAdapter = createTableAdapter(binding.panelTableView.fixTableLayout,
                getTitleItems(new ArrayList<>()), new ArrayList<>(), getStartTimeLabel());
        tableAdapter.setItemClickListener(item -> {
            onItemClick(item);
            return Unit.INSTANCE;
        });
        filterAdapter = createAdapter();
        if (filterAdapter != null) {
            RecyclerView cards = new RecyclerView(this);
            cards.setLayoutManager(new LinearLayoutManager(this));
            cards.setAdapter(filterAdapter);
            binding.panelBottom.addView(cards);
        }
        startLoad();
    }

    /** Shows the range and the placeholder cards, then loads the report for it. */
    private void startLoad() {
        getBinding().tvDateRange.setText(getDateRangeText(datePosition, getFromCalendar(), getToCalendar()));
        getBinding().panelSummary.removeAllViews();
        Pair<Integer, Integer> shimmer = getShimmerLayout();
        for (int i = 0; shimmer != null && i < shimmer.getSecond(); i++) {
            LayoutInflater.from(this).inflate(shimmer.getFirst(), getBinding().panelSummary, true);
        }
        showLoader();
        loadData();
    }

    /** Ends a load: the placeholder cards go with the loader. */
    @Override
    public void hideLoader() {
        super.hideLoader();
        if (getBinding() != null) {
            getBinding().panelSummary.removeAllViews();
        }
    }

    // --- the report's parts, each under its names ---

    /** Reads the summary row's extras; the reports that read them in initData replace this. */
    public void readIntentExtras() {
        initData();
    }

    public void initData() {
    }

    public abstract void loadData();

    public String getTitleText() {
        return getHeaderText();
    }

    public String getHeaderText() {
        return vehicleNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleNumberLabel() {
        return getSubtitleText();
    }

    public String getSubtitleText() {
        return vehicleNumber;
    }

    public String getSummaryTitle() {
        return "";
    }

    /** The report's tab, as analytics names it. */
    public String getSubtitle() {
        return getTabName();
    }

    public String getTabName() {
        return "";
    }

    /** The title of the table's first column. */
    public String getStartTimeLabel() {
        return getDateLabel();
    }

    public String getDateLabel() {
        return "";
    }

    public String getScreenName() {
        return "";
    }

    public String getReportId() {
        return "";
    }

    /** The summary report this detail opens from. */
    public String getSecondaryReportId() {
        return getParentReportId();
    }

    public String getParentReportId() {
        return "";
    }

    public String getOverViewHeaderID() {
        return getSecondaryReportId();
    }

    /** The placeholder card's layout and how many stand in while loading. */
    @Nullable
    public Pair<Integer, Integer> getShimmerLayout() {
        return getShimmerInfo();
    }

    @Nullable
    public Pair<Integer, Integer> getShimmerInfo() {
        return null;
    }

    /** The report's cards, or null for a report shown only as a table. */
    @Nullable
    public FilterAdapter<T, ?> createAdapter() {
        return null;
    }

    public FixTableAdapter<T> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titleItems,
                                                 ArrayList<ColumnItem> bottomTextItems, String cornerText) {
        return new FixTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public ArrayList<ColumnItem> getTitleItems(List<Header> headers) {
        return createTitleItems(headers);
    }

    public ArrayList<ColumnItem> createTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    public void onItemClick(@Nullable T item) {
        onRowClick(item);
    }

    public void onRowClick(@Nullable T item) {
    }
}
