/*
 * Shows one vehicle's cost comparison as three bar charts: cost per distance, per day and per
 * hour. onCreate reads a serialized VehicleCostSummaryItem and the report range from the launching
 * intent, and uses the vehicle info as the action bar title. It then gathers up to three numbered
 * cost values per chart and builds period labels from the duration type. Each chart gets its own
 * labels and a copy of its values through setupChart.
 */
package welratec.trakzee.reports.expense

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivityVehicleCostCardDetailsBinding
import welratec.trakzee.models.VehicleCostSummaryItem

class VehicleCostCardDetail : BaseActivity<ActivityVehicleCostCardDetailsBinding>(
    ActivityVehicleCostCardDetailsBinding::inflate
) {
    /**
     * Stays null until onCreate reads the "vehicleCostDetails" extra, so every read below goes
     * through a safe call.
     */
    private var summaryItem: VehicleCostSummaryItem? = null
    private var vehicleNumber: String = ""
    private var durationType: String = ""

    /**
     * Each list is filled only in onCreate, holding the non-null cost values in order 1, 2, 3, so
     * it has at most three entries. A chart pairs values with labels by position: if costPerDay2
     * is null and the others are 5 and 7, the list is [5f, 7f]. Those two values then line up with
     * the first two labels.
     */
    private val distanceCosts = arrayListOf<Float>()
    private val dayCosts = arrayListOf<Float>()
    private val hourCosts = arrayListOf<Float>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()

        intent?.let {
            summaryItem = it.getSerializableExtra("vehicleCostDetails") as VehicleCostSummaryItem
            vehicleNumber = summaryItem?.vehicleInfo.toString()
            // A missing extra gives 0L, so the calendar falls back to epoch time.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0L)
            toCalendar.timeInMillis = it.getLongExtra("to", 0L)
            // A missing extra gives an empty string, which getMonthsWeeksRange treats as weekly.
            durationType = it.getStringExtra("duration_type") ?: ""
        }

        setActionBarTitle(vehicleNumber)

        summaryItem?.costPerDistance1?.let { distanceCosts.add(it.toFloat()) }
        summaryItem?.costPerDistance2?.let { distanceCosts.add(it.toFloat()) }
        summaryItem?.costPerDistance3?.let { distanceCosts.add(it.toFloat()) }

        summaryItem?.costPerDay1?.let { dayCosts.add(it.toFloat()) }
        summaryItem?.costPerDay2?.let { dayCosts.add(it.toFloat()) }
        summaryItem?.costPerDay3?.let { dayCosts.add(it.toFloat()) }

        summaryItem?.costPerHour1?.let { hourCosts.add(it.toFloat()) }
        summaryItem?.costPerHour2?.let { hourCosts.add(it.toFloat()) }
        summaryItem?.costPerHour3?.let { hourCosts.add(it.toFloat()) }

        // Each call builds a new list, so the three label lists have the same content but are
        // separate objects.
        val distanceLabels = getMonthsWeeksRange(durationType)
        val dayLabels = getMonthsWeeksRange(durationType)
        val hourLabels = getMonthsWeeksRange(durationType)

        // ArrayList(...) hands the chart a copy, not the activity's own list.
        setupChart(distanceLabels, ArrayList(distanceCosts), "Distance")
        setupChart(dayLabels, ArrayList(dayCosts), "Days")
        setupChart(hourLabels, ArrayList(hourCosts), "Hours")
    }

    /**
     * Picks one of the three bound charts by the exact strings "Days", "Distance" or "Hours"; any
     * other type leaves every chart untouched. Each call has its own try, so an exception in one
     * chart is only printed and the later calls still draw their charts.
     */
    private fun setupChart(
        labels: ArrayList<String>,
        values: ArrayList<Float>,
        type: String
    ) {
        try {
            when (type) {
                "Days" -> {
                    binding.barChartPerDayDetail.setFormatterArray(labels.toTypedArray())
                    binding.barChartPerDayDetail.setChartData(
                        datList = values,
                        color = ContextCompat.getColor(this, R.color.color_vehicle_chart_per_day),
                        isGrouped = true,
                        rotateXLabel = true
                    )
                    // Lets long legend entries wrap onto more lines instead of running off the
                    // chart.
                    binding.barChartPerDayDetail.legend.isWordWrapEnabled = true
                }

                "Distance" -> {
                    binding.barChartDistanceDetail.setFormatterArray(labels.toTypedArray())
                    binding.barChartDistanceDetail.setChartData(
                        datList = values,
                        color = ContextCompat.getColor(
                            this,
                            R.color.color_vehicle_per_distance_chart
                        ),
                        isGrouped = true,
                        rotateXLabel = true
                    )
                    binding.barChartDistanceDetail.legend.isWordWrapEnabled = true
                }

                "Hours" -> {
                    binding.barChartPerHoursDetail.setFormatterArray(labels.toTypedArray())
                    binding.barChartPerHoursDetail.setChartData(
                        datList = values,
                        color = ContextCompat.getColor(this, R.color.color_vehicle_hour),
                        isGrouped = true,
                        rotateXLabel = true
                    )
                    binding.barChartPerHoursDetail.legend.isWordWrapEnabled = true
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns three labels, oldest period first. Only an exact match with the monthly_id string
     * selects the month word; anything else, including "", selects the week word. For monthly the
     * result is [last + " " + month + " - 1", last + " " + month, this + " " + month].
     */
    private fun getMonthsWeeksRange(time: String): ArrayList<String> {
        val monthWeek = if (time == getString(R.string.monthly_id)) {
            getString(R.string.month)
        } else {
            getString(R.string.week)
        }
        val labels = arrayListOf<String>()
        labels.add(getString(R.string.last_label) + " " + monthWeek + " - 1")
        labels.add(getString(R.string.last_label) + " " + monthWeek)
        labels.add(getString(R.string.this_label) + " " + monthWeek)
        return labels
    }
}
