/*
 * Builds the vehicle cost detail screen from a summary item parsed from JSON and checks its three
 * bar charts: cost per distance, per day and per hour. Each chart gets one labelled data set per
 * period value present in the item. The duration type in the intent picks month or week labels.
 * bars() turns a chart back into label=value strings so that a whole series can be compared at
 * once.
 */
package welratec.trakzee.reports.expense;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import welratec.trakzee.models.VehicleCostSummaryItem;
import welratec.trakzee.widget.CustomBarChart;

@RunWith(RobolectricTestRunner.class)
public class VehicleCostCardDetailTest {
    /**
     * Opens the screen for one fixed vehicle whose hour costs lack the second period; only the
     * duration type varies between calls.
     */
    private static VehicleCostCardDetail open(String durationType) {
        // Costs arrive as strings and are read back as floats, so "14" becomes 14.0.
        VehicleCostSummaryItem item = new Gson().fromJson("{\"vehicleInfo\":\"GJ01 AB 1234\","
                + "\"costPerDistance1\":\"12.5\",\"costPerDistance2\":\"14\",\"costPerDistance3\":\"11.2\","
                + "\"costPerDay1\":\"820\",\"costPerDay2\":\"910\",\"costPerDay3\":\"780\","
                + "\"costPerHour1\":\"95.5\",\"costPerHour3\":\"88\"}", VehicleCostSummaryItem.class);
        Intent intent = new Intent().putExtra("vehicleCostDetails", item).putExtra("duration_type", durationType);
        return Robolectric.buildActivity(VehicleCostCardDetail.class, intent).setup().get();
    }

    /** Each series of the chart as "label=value". */
    private static List<String> bars(CustomBarChart chart) {
        // Only the first entry of each set is read, since each set is expected to hold a single
        // bar.
        BarData data = chart.getData();
        return data.getDataSets().stream()
                .map((IBarDataSet set) -> ((BarDataSet) set).getLabel() + "=" + set.getEntryForIndex(0).getY())
                .collect(Collectors.toList());
    }

    @Test
    public void drawsTheThreeCostChartsByPeriod() {
        VehicleCostCardDetail monthly = open("monthly");
        // The title is the item's vehicleInfo text.
        assertEquals("GJ01 AB 1234", monthly.getSupportActionBar().getTitle());
        assertEquals(List.of("Last Month - 1=12.5", "Last Month=14.0", "This Month=11.2"),
                bars(monthly.binding.barChartDistanceDetail));
        assertEquals(List.of("Last Month - 1=820.0", "Last Month=910.0", "This Month=780.0"),
                bars(monthly.binding.barChartPerDayDetail));
        // A missing cost is left out and the later values move up to the earlier labels.
        assertEquals(List.of("Last Month - 1=95.5", "Last Month=88.0"), bars(monthly.binding.barChartPerHoursDetail));

        // Any other duration type counts in weeks.
        VehicleCostCardDetail weekly = open("weekly");
        // Only the distance chart is checked for week labels; the period order is the same as for
        // months.
        assertEquals(List.of("Last Week - 1=12.5", "Last Week=14.0", "This Week=11.2"),
                bars(weekly.binding.barChartDistanceDetail));
    }

    @Test
    public void anotherVehicleGetsItsOwnChartsAndOneWithoutHourCostsAnEmptyHourChart() {
        VehicleCostSummaryItem item = new Gson().fromJson("{\"vehicleInfo\":\"MH12 CD 5678\",\"costPerDistance1\":\"9\","
                + "\"costPerDistance2\":\"10.5\",\"costPerDistance3\":\"8\",\"costPerDay3\":\"640\"}", VehicleCostSummaryItem.class);
        // Built inline instead of with open(), so this item's own values are used.
        VehicleCostCardDetail other = Robolectric.buildActivity(VehicleCostCardDetail.class,
                new Intent().putExtra("vehicleCostDetails", item).putExtra("duration_type", "monthly")).setup().get();
        assertEquals("MH12 CD 5678", other.getSupportActionBar().getTitle());
        assertEquals(List.of("Last Month - 1=9.0", "Last Month=10.5", "This Month=8.0"),
                bars(other.binding.barChartDistanceDetail));
        // The lone third-period day cost is drawn under the first label, the same shift the first
        // test shows for the hour costs.
        assertEquals(List.of("Last Month - 1=640.0"), bars(other.binding.barChartPerDayDetail));
        // No hour costs at all: the hour chart holds no bars.
        assertEquals(List.of(), bars(other.binding.barChartPerHoursDetail));
    }
}
