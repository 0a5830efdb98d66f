/*
 * Shows fuel consumption as a table for a date range and company, branch and vehicle filters
 * fetched through the view model. setUpAdapter loads data only when the network is connected and
 * shows the error dialog otherwise. Either way it registers the observer and sets the text
 * colours. onFilterSelected stores the three id strings and reloads. loadData asks the view model
 * for data, clears the table and refreshes the filter adapter. The observer onFuelDataChanged then
 * hides loading, and on success it fills both adapters; on error it shows an error dialog.
 */
package app.fuel;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import report.BaseReportFragment;

import app.filter.FilterDialog;

import app.fleet.ui.FilterAdapter;

import adapter.HeaderAdapter;

import table.FixTableAdapter;

import base.BaseDialog;

import errors.ErrorDialogHelper;

import column.ColumnItem;

import utils.AppUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.Header;

import result.ResultState;

public final class FuelConsumptionFragment
        extends BaseReportFragment<FuelConsumptionItem>
        implements FilterDialog.OnFilterSelectedListener {

    /**
     * Holds no members; the public constructor taking the marker only delegates to the private
     * one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * The three id filters start as "0" and are sent unchanged to fetchFuelData until
     * onFilterSelected replaces them.
     */
    private String companyIds = "0";
    private String branchIds = "0";
    private String vehicleIds = "0";

    @Nullable
    public String getTitleText() {
        String string = this.requireActivity().getString(R.string.consumption_summary);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ring.consumption_summary)");
        return string;
    }

    @Nullable
    public String getScreenName() {
        return "fuel_consumption_summary";
    }

    @Nullable
    public String getReportId() {
        return "3455";
    }

    @Nullable
    public String getGroupName() {
        return "Overview";
    }

    @Nullable
    public String getSubtitle() {
        return "";
    }

    @Nullable
    public String getObjectTitle() {
        String string = this.requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Nullable
    public String getSummaryTitle() {
        String string = this.requireActivity().getString(R.string.CONSUMPTION_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ring.CONSUMPTION_SUMMARY)");
        return string;
    }

    public BaseDialog createItemAdapter() {
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new FilterDialog(requireActivity, this);
    }

    @NotNull
    public ArrayList<ColumnItem> createTitleItems(@NotNull List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        FuelConsumptionItem.Companion companion = FuelConsumptionItem.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, list);
    }

    @Override
    public void onItemClick(FuelConsumptionItem item) {
    }

    public FixTableAdapter<FuelConsumptionItem> createTable(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<ColumnItem> titleItems, @NotNull ArrayList<ColumnItem> bottomTextItems, @NotNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void observeData() {
        final FuelConsumptionFragment fragment = this;
        // Bound to the view lifecycle owner, so results stop arriving once the view is destroyed.
        getViewModel().getDataLiveData().observe(this.getViewLifecycleOwner(), result -> onFuelDataChanged(fragment, result));
    }

    @Override
    public void setUpAdapter() {
        // Without a network, no request is made; if getErrorDialog returns null, nothing is shown
        // at all.
        if (!AppUtils.Companion.isNetworkConnected()) {
            BaseDialog errorDialog = getErrorDialog();
            if (errorDialog != null) errorDialog.show();
        } else loadData();

        // The observer is registered in both branches, so a later loadData, for example after a
        // filter is chosen, still has its result delivered.
        observeData();
        FixTableAdapter<FuelConsumptionItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Every cell gets the theme font colour whatever its position; Unit.INSTANCE satisfies
            // the Kotlin function type of the callback.
            tableAdapter.setTextColorizer((position, textView, imageView, view) -> {
                Intrinsics.checkNotNullParameter(textView, "textView");
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
                return Unit.INSTANCE;
            });
        }
    }

    public HeaderAdapter createHeaderAdapter() {
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new HeaderAdapter(requireActivity);
    }

    @Override
    public void onFilterSelected(String companyIds, String branchIds, String vehicleIds) {

        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        // The filters are stored before loadData runs, because loadData reads these fields for the
        // request.
        this.companyIds = companyIds;
        this.branchIds = branchIds;
        this.vehicleIds = vehicleIds;
        // Makes the activity rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu();
        setFilterTitle("Filter");

        loadData(); // reload with the selected filter

        selectFilterEvent("report_filter", getScreenName());
    }

    @Override
    public void loadData() {
        // The base class's loadData runs before the fetch is requested.
        super.loadData();
        // Requests data for the current start and end dates and the stored ids; the outcome comes
        // back through getDataLiveData into onFuelDataChanged.
        getViewModel().fetchFuelData(this.getStartDate(), this.getEndDate(),this.companyIds, this.branchIds, this.vehicleIds);
      Unit unit = Unit.INSTANCE;
      // Old rows are cleared and the filter adapter refreshed, so the previous result is not left
      // on screen while the new request is pending.
      FixTableAdapter<FuelConsumptionItem> tableAdapter = this.getTableAdapter();
      if (tableAdapter != null) {
         tableAdapter.clear();
      }

      FilterAdapter<FuelConsumptionItem, ?> filterAdapter = this.getFilterAdapter();
      if (filterAdapter != null) {
         filterAdapter.refresh();
      }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Loading is hidden first, so every state ends the indicator; a state that is neither Success
     * nor Error does nothing else.
     */
    private static final void onFuelDataChanged(FuelConsumptionFragment fragment, ResultState<ArrayList<FuelConsumptionItem>> it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.hideLoading();
        if (it instanceof ResultState.Success) {
            // An empty message clears any text left from an earlier state.
            fragment.getMessageView().setMessage("");
            FixTableAdapter controller = fragment.getTableAdapter();
            if (controller != null) {
                // The same data list goes to both the table adapter and the filter adapter,
                // keeping them in step.
                controller.setItems((ArrayList)((ResultState.Success)it).getData());
            }

            FilterAdapter filterAdapter = fragment.getFilterAdapter();
            if (filterAdapter != null) {
                filterAdapter.setItems((ArrayList)((ResultState.Success)it).getData());
            }
        } else if (it instanceof ResultState.Error) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ResultState.Error error = (ResultState.Error)it;
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // Hands the error state and the activity to ErrorDialogHelper; the table keeps
            // whatever it held before, which is empty after loadData.
            ErrorDialogHelper.show(error, activity);
        }

    }
    @Nullable
    @Override
    public Pair<Integer, Integer> getShimmerLayoutSpec() {
        // Shimmer placeholder layout and the number of placeholders to show
        return new Pair<>(R.layout.lay_fuel_consumption_summary_card_shimmer_item, 4);
    }

}
