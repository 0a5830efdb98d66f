package report;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.api.ApiClient;
import app.api.MobileServiceApi;
import app.fleet.ui.FilterAdapter;
import base.BaseDialog;
import column.ColumnItem;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import mvp.BaseView;
import table.FixTableAdapter;
import kotlin.Pair;
import kotlin.Unit;
import utils.AppPreferences;
import utils.NetworkUtils;
import welratec.trakzee.models.Header;

/**
 * The screen of a summary report: its title, a Filter button that opens the report's filter
 * dialog, the status line, placeholder rows while the report loads, the table of rows (and the
 * cards of the report's card adapter, when it has one), and "No data" when a load brings none. A
 * swipe reloads; a tap on a row is the report's onItemClick. The report is of today, from midnight to now.
 *
 * The reports name the same member in several ways; each other name calls the one in use here.
 */
public abstract class BaseReportFragment<T> extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseView {
    private static final String TAG = "report";

    private final Calendar fromDate = Calendar.getInstance();
    private final Calendar toDate = Calendar.getInstance();
    private FixTableAdapter<T> tableAdapter;
    private FilterAdapter<T, ?> filterAdapter;
    private BaseDialog filterDialog;
    private String filterStatus = "Open";
    private SwipeRefreshLayout swipe;
    private TextView statusView;
    private LinearLayout loadingView;
    private TextView noDataView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** The status line above the rows, as the reports reach it. */
    public final class StatusLine {
        public void setStatusText(String text) {
            statusView.setText(text);
        }

        public void setMessage(String text) {
            setStatusText(text);
        }
    }

    public BaseReportFragment() {
        fromDate.set(Calendar.HOUR_OF_DAY, 0);
        fromDate.set(Calendar.MINUTE, 0);
        fromDate.set(Calendar.SECOND, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        swipe = view.findViewById(R.id.report_swipe);
        swipe.setOnRefreshListener(this);
        statusView = view.findViewById(R.id.report_status);
        loadingView = view.findViewById(R.id.report_loading);
        noDataView = view.findViewById(R.id.report_no_data);
        ((TextView) view.findViewById(R.id.report_title)).setText(getReportTitle());
        initAdapters();
        View filter = view.findViewById(R.id.report_filter);
        if (isFilterable() && getFilterDialog() != null) {
            filter.setVisibility(View.VISIBLE);
            filter.setOnClickListener(v -> getFilterDialog().show());
        }
        setUpAdapter();
    }

    /** Makes the table and the card list, once per view. */
    public void initAdapters() {
        if (tableAdapter != null) {
            return;
        }
        View view = requireView();
        tableAdapter = createTable(view.findViewById(R.id.report_table),
                getTitleItems(new ArrayList<>()), new ArrayList<>(), getMasterObjectLabel());
        // a tap on a row opens the row
        tableAdapter.setItemClickListener(item -> {
            onItemClick(item);
            return Unit.INSTANCE;
        });
        filterAdapter = createCardAdapter();
        if (filterAdapter != null) {
            RecyclerView cards = view.findViewById(R.id.report_cards);
            cards.setLayoutManager(new LinearLayoutManager(requireContext()));
            cards.setAdapter(filterAdapter);
        }
    }

    /** Loads the report and observes it; the reports that load otherwise replace it. */
    public void setUpAdapter() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /** Starts a load of today up to now: placeholder rows in place of the empty state until hideLoading. */
    public void loadData() {
        toDate.setTimeInMillis(System.currentTimeMillis());
        fromDate.setTimeInMillis(toDate.getTimeInMillis());
        fromDate.set(Calendar.HOUR_OF_DAY, 0);
        fromDate.set(Calendar.MINUTE, 0);
        fromDate.set(Calendar.SECOND, 0);
        swipe.setRefreshing(false);
        noDataView.setVisibility(View.GONE);
        loadingView.removeAllViews();
        Pair<Integer, Integer> shimmer = getShimmerLayout();
        for (int i = 0; shimmer != null && i < shimmer.getSecond(); i++) {
            LayoutInflater.from(requireContext()).inflate(shimmer.getFirst(), loadingView, true);
        }
    }

    public void reloadData() {
        loadData();
    }

    /**
     * Ends a load. The report's handler fills the adapters right after calling this, so whether
     * the load brought rows is looked at once it has.
     */
    public void hideLoading() {
        loadingView.removeAllViews();
        swipe.setRefreshing(false);
        requireView().post(() -> {
            boolean empty = tableAdapter == null || tableAdapter.getItems().isEmpty();
            noDataView.setVisibility(empty ? View.VISIBLE : View.GONE);
        });
    }

    public void hideProgress() {
        hideLoading();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipe.setEnabled(enabled);
    }

    // --- the report's parts, each under its names ---

    public String getReportTitle() {
        return getScreenTitle();
    }

    public String getScreenTitle() {
        return getTitleText();
    }

    @Nullable
    public String getTitleText() {
        return getSummaryTitle();
    }

    @Nullable
    public String getSummaryTitle() {
        return "";
    }

    public String getMasterObjectLabel() {
        return getMasterLabel();
    }

    public String getMasterLabel() {
        return getObjectTitle();
    }

    @Nullable
    public String getObjectTitle() {
        return "";
    }

    public ArrayList<ColumnItem> getTitleItems(List<Header> headers) {
        return createTitleItems(headers);
    }

    public ArrayList<ColumnItem> createTitleItems(List<Header> headers) {
        return new ArrayList<>();
    }

    public FixTableAdapter<T> createTable(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titleItems,
                                          ArrayList<ColumnItem> bottomTextItems, String cornerText) {
        return createTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public FixTableAdapter<T> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<ColumnItem> titleItems,
                                                 ArrayList<ColumnItem> bottomTextItems, String cornerText) {
        return new FixTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    /** The report's cards, or null for a report shown only as a table. */
    @Nullable
    public FilterAdapter<T, ?> createCardAdapter() {
        return null;
    }

    /** A header adapter above the rows; the reports here have none to show. */
    public Object createHeaderAdapter() {
        return getNoItem();
    }

    public Object getNoItem() {
        return null;
    }

    /** The placeholder row's layout and how many of them stand in while loading. */
    @Nullable
    public Pair<Integer, Integer> getShimmerLayout() {
        return getShimmerLayoutSpec();
    }

    @Nullable
    public Pair<Integer, Integer> getShimmerLayoutSpec() {
        return null;
    }

    public boolean isFilterable() {
        return hasFilter();
    }

    public boolean hasFilter() {
        return true;
    }

    @Nullable
    public BaseDialog createFilterDialog() {
        return createPresenter();
    }

    @Nullable
    public BaseDialog createPresenter() {
        return createItemAdapter();
    }

    @Nullable
    public BaseDialog createItemAdapter() {
        return null;
    }

    public void onItemClick(T item) {
        openDetail(item);
    }

    public void openDetail(T item) {
    }

    // Names the reports give to analytics: kept in the log, as nothing else takes them here.
    public String getReportKey() {
        return getScreenName();
    }

    @Nullable
    public String getScreenName() {
        return "";
    }

    public String getReportId() {
        return "";
    }

    public String getOverviewId() {
        return getPageId();
    }

    public String getPageId() {
        return getSubtitle();
    }

    @Nullable
    public String getSubtitle() {
        return "";
    }

    public String getTabName() {
        return getCategory();
    }

    public String getCategory() {
        return getGroupName();
    }

    @Nullable
    public String getGroupName() {
        return "";
    }

    public String getPageTitle() {
        return getReportTitle();
    }

    public void trackEvent(String event, String key) {
        Log.d(TAG, event + " " + key);
    }

    public void logEvent(String event, String key) {
        trackEvent(event, key);
    }

    public void selectFilterEvent(String event, String key) {
        trackEvent(event, key);
    }

    public void trackAction(String action) {
        trackEvent(action, getReportKey());
    }

    // --- what the reports read ---

    public Calendar getFromDate() {
        return fromDate;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public Calendar getStartDate() {
        return getFromDate();
    }

    public Calendar getEndDate() {
        return getToDate();
    }

    /** The place of the date range in the report's date picker: 0 is today. */
    public int getDatePosition() {
        return 0;
    }

    public FixTableAdapter<T> getTableAdapter() {
        return tableAdapter;
    }

    public FixTableAdapter<T> getFixTableAdapter() {
        return getTableAdapter();
    }

    public FilterAdapter<T, ?> getFilterAdapter() {
        return filterAdapter;
    }

    /** The report's filter dialog, made once. */
    public BaseDialog getFilterDialog() {
        if (filterDialog == null) {
            filterDialog = createFilterDialog();
        }
        return filterDialog;
    }

    public BaseDialog getErrorDialog() {
        return getFilterDialog();
    }

    /** "Open" until a filter is applied, then "Filter". */
    public String getStatus() {
        return filterStatus;
    }

    public void setStatus(String status) {
        filterStatus = status;
    }

    public void setFilterTitle(String status) {
        setStatus(status);
    }

    public StatusLine getReportContainer() {
        return new StatusLine();
    }

    public StatusLine getMessageView() {
        return getReportContainer();
    }

    public AppPreferences getSessionManager() {
        return new AppPreferences(requireContext());
    }

    public ReportViewModel getViewModel() {
        return new ViewModelProvider(this).get(ReportViewModel.class);
    }

    /** The view model that the screens of the host activity share. */
    public viewmodel.SharedViewModel getSharedViewModel() {
        return new ViewModelProvider(requireActivity()).get(viewmodel.SharedViewModel.class);
    }

    // --- the calls a report starts itself (an Rx call with api.ApiCallback) ---

    public MobileServiceApi getApiService() {
        AppPreferences prefs = getSessionManager();
        return ApiClient.INSTANCE.getInstance(prefs.getServerUrl(), prefs.getServerType(), prefs.getAppType())
                .create(MobileServiceApi.class);
    }

    /** The driver list of a report's filter is asked for only with a network, as the dialogs do. */
    public boolean isDriverDataAvailable() {
        return NetworkUtils.INSTANCE.isNetworkAvailable(requireContext());
    }

    /** The status under the name the eco-driving report sends it by: "Open", or "Filter" once filtered. */
    public String getRatingType() {
        return getStatus();
    }

    @Override
    public void onNullResponse() {
        showServerError(null);
    }

    @Override
    public void showServerError(String message) {
        hideLoading();
        if (getContext() != null) {
            Toast.makeText(getContext(), message == null || message.trim().isEmpty()
                    ? getString(R.string.oops_something_wrong_server) : message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A side call shows no loader: the report's own load ends with hideLoading. */
    @Override
    public void hideLoader() {
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        tableAdapter = null;
        filterAdapter = null;
        super.onDestroyView();
    }
}
