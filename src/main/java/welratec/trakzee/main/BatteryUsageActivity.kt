/*
 * Shows a vehicle's battery tooltip screen: running and idle totals plus a stacked running/idle
 * bar chart taken from the widget data in the launching intent, and a battery-level chart loaded
 * through BatteryUsageViewModel. onCreate fills the labels and the running/idle chart at once,
 * then requests the battery readings. When they arrive, it inserts an extra entry at each switch
 * into charging before passing them to showBatteryChart. showBatteryChart builds bars for the
 * battery percent and a stepped, filled 0-or-100 line that marks charging. Both charts label their
 * x axis through TimeAxisFormatter, which maps a bar index back to the millis at the same list
 * position, so entry index and list position must stay aligned.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.fleet.ui.BaseActivity
import base.BaseMarkerView as BitmapMarkerView
import com.eagleeye.gps.R
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import dashboard.DashboardChartMarkers
import errors.ErrorDialogHelper
import formatter.AxisValueFormatter
import result.ResultState
import welratec.trakzee.databinding.ActivityTooltipWidgetBatteryUsageBinding
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.ChartBatteryValue
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.DashboardLabelTextView
import utils.AppPreferences
import utils.AppUtils
import utils.DateFilterHelper
import viewmodel.BatteryUsageViewModel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class BatteryUsageActivity : BaseActivity<ActivityTooltipWidgetBatteryUsageBinding>(ActivityTooltipWidgetBatteryUsageBinding::inflate) {

    private val viewModel by viewModels<BatteryUsageViewModel>()
    /**
     * Defaults to 0 when the intent has no vehicle_id; this is the only value passed to
     * fetchBatteryUsage.
     */
    private var vehicleId = 0

    private var vehicleNumber = ""
    private var imei: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        vehicleId = intent.getIntExtra("vehicle_id", 0)
        val vNo = intent.getStringExtra("vehicle_number")
        if (vNo != null) {
            vehicleNumber = vNo
        }
        imei = intent.getLongExtra("imeiNo", 0L)
        // The activity must be started with a WidgetTooltipData under this key, because the
        // non-null cast fails on a missing extra.
        val wigetData = intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData
        // Widgets are matched by keyItem and items with other keys are ignored; if two items share
        // a key, the later one overwrites the text set by the earlier one.
        wigetData.widgets?.forEach {lst  ->
            if (lst.keyItem == "running"){
                binding.tvRunningLabel.text = lst.label
                // Value and unit are joined with one space, so a value of "12" with unit "h" shows
                // as "12 h".
                binding.tvRunningValue.text = lst.value + " " + lst.unit
            }
            if (lst.keyItem == "idle"){
                binding.tvIdleLabel.text = lst.label
                binding.tvIdleValue.text = lst.value + " " + lst.unit
            }
            if (lst.keyItem == "battery_chart"){
                binding.tvUsageYLabel.text = lst.yLabel
                // Styling also runs when the list is empty, and it runs before
                // showRunningIdleChart so the axes are configured before data is attached.
                styleRunningIdleChart()
                if (lst.chartData.isNotEmpty()){
                    this.showRunningIdleChart(lst.chartData)
                    // Exactly one of the chart and the no-data text is visible, depending on
                    // whether chartData has entries.
                    binding.chartBatteryUsage.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.GONE
                }else{
                    binding.chartBatteryUsage.visibility = View.GONE
                    binding.tvNoData.visibility = View.VISIBLE
                }

            }
        }
        binding.tvWidgetTitle.text = wigetData.label
        binding.ivWidgetIcon.setImageResource(AppUtils.VehicleTypeUtils.getWidgetIcon(wigetData.categoryId,wigetData.widgetStatusValue))

        binding.ivBack.setOnClickListener { onBackPressed() }

        // The request is made before the observer is registered; LiveData still hands the latest
        // value to an observer when it attaches.
        viewModel.fetchBatteryUsage(vehicleId)
        showLoader()

        // The battery chart's axes are styled before any data arrives, so showBatteryChart only
        // has to set data and per-load settings.
        styleBatteryChart()
        viewModel.getBatteryUsageData().observe(this) { result ->
            hideLoader()
            result?.let {
                when (it) {
                    is ResultState.Success -> {
                        val usage = it.data as ChartBatteryUsage
                        binding.tvBatteryYLabel.text = usage.yLabel
                        val tempList: ArrayList<ChartBatteryValue> = arrayListOf()
                        // The first reading is copied as is; the loop starts at 1 because each
                        // step compares a reading with the one before it.
                        usage.batteryPercentage.firstOrNull()?.let { first -> tempList.add(first) }
                        // Example: readings [A idle, B charging, C charging, D idle, E charging]
                        // become [A, X1, B, C, D, X2, E], where X1 and X2 are the inserted
                        // charging-start entries.
                        for (i in 1 until usage.batteryPercentage.size) {
                            // Extra entry marking the point where charging starts
                            if (usage.batteryPercentage[i].isCharging && !usage.batteryPercentage[i - 1].isCharging)
                                tempList.add(
                                    ChartBatteryValue(
                                        isCharging = true,
                                        isLeftLineMargin = true,
                                        millis = usage.batteryPercentage[i].millis.plus(1)
                                    )
                                )
                            tempList.add(usage.batteryPercentage[i])
                        }
                        // The list is replaced before drawing, so each inserted entry also gets
                        // its own bar, marker label and x index.
                        usage.batteryPercentage = tempList
                        showBatteryChart(usage)
                    }
                    is ResultState.Error -> {
                        // Errors are handed to ErrorDialogHelper, and the battery chart keeps
                        // whatever it showed before.
                        ErrorDialogHelper.handleError(it, this)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets up the battery-level chart's axes, colours and legend. It is called once, before data
     * is observed; showBatteryChart relies on this fixed 0–100 y range.
     */
    private fun styleBatteryChart() {
        val xAxis = binding.chartBatteryLevel.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        // Forces exactly 6 evenly spaced x labels whatever the entry count, so the label values
        // can fall between indices; TimeAxisFormatter rounds them.
        xAxis.setLabelCount(6, true)

        val yAxis = binding.chartBatteryLevel.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.axisLineColor =
            ContextCompat.getColor(applicationContext, R.color.report_detail_divider_color)
        yAxis.xOffset = 10F
        yAxis.granularity = 1f
        yAxis.setLabelCount(5)
        // Together with the minimum set below, this fixes the y range to 0–100, the same scale as
        // the charging line's 0 and 100 levels.
        yAxis.axisMaximum = 100f
        yAxis.valueFormatter = AxisValueFormatter()

        binding.chartBatteryLevel.legend.isWordWrapEnabled = true
        binding.chartBatteryLevel.description.isEnabled = false
        binding.chartBatteryLevel.axisRight.isEnabled = false
        binding.chartBatteryLevel.axisLeft.axisMinimum = 0f
        binding.chartBatteryLevel.axisRight.axisMinimum = 0f
        binding.chartBatteryLevel.legend.isEnabled = false
        binding.chartBatteryLevel.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryLevel.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryLevel.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryLevel.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryLevel.axisLeft.minWidth = 40f
        binding.chartBatteryLevel.invalidate()
    }

    /**
     * Sets up the running/idle chart's axes, colours and legend. Unlike the battery chart, it has
     * no fixed y maximum, so the range follows the stacked totals.
     */
    private fun styleRunningIdleChart() {
        val xAxis = binding.chartBatteryUsage.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setCenterAxisLabels(true)
        xAxis.setAvoidFirstLastClipping(false)
        xAxis.yOffset = 8f
        xAxis.xOffset = 8f
        xAxis.granularity = 1f
        xAxis.setLabelCount(6, true)

        val yAxis = binding.chartBatteryUsage.axisLeft
        yAxis.setDrawGridLines(true)
        yAxis.axisLineColor =
            ContextCompat.getColor(applicationContext, R.color.report_detail_divider_color)
        yAxis.xOffset = 8f
        yAxis.granularity = 1f
        yAxis.valueFormatter = AxisValueFormatter()
        yAxis.setLabelCount(2)

        binding.chartBatteryUsage.legend.isWordWrapEnabled = true
        binding.chartBatteryUsage.description.isEnabled = false
        binding.chartBatteryUsage.axisRight.isEnabled = false
        binding.chartBatteryUsage.axisRight.axisMinimum = 0f
        binding.chartBatteryUsage.legend.isEnabled = false
        // Caps horizontal zoom at 10×.
        binding.chartBatteryUsage.viewPortHandler.setMaximumScaleX(10F);
        binding.chartBatteryUsage.xAxis.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.xAxis.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryUsage.axisLeft.axisLineColor =
            ResourcesCompat.getColor(resources, R.color.colorTransparent, null)
        binding.chartBatteryUsage.axisLeft.textColor =
            ResourcesCompat.getColor(resources, R.color.colorDashboardSubText, null)
        binding.chartBatteryUsage.axisLeft.minWidth = 40f
        binding.chartBatteryUsage.invalidate()
    }

    /**
     * Draws the battery chart from readings that already include the charging-start entries. Bars
     * and line share x positions by list index.
     */
    private fun showBatteryChart(usage: ChartBatteryUsage) {
        binding.chartBatteryLevel.setNoDataText("")
        // Raises the entry limit above which the chart stops drawing values.
        binding.chartBatteryLevel.setMaxVisibleValueCount(10000000)
        binding.chartBatteryLevel.setExtraOffsets(0f, 0f, 0f, 4f)
        // Removes the previous data so a new result fully replaces the old chart.
        binding.chartBatteryLevel.clear()
        binding.chartBatteryLevel.axisRight.isEnabled = false
        binding.chartBatteryLevel.isDoubleTapToZoomEnabled = false
        binding.chartBatteryLevel.setPinchZoom(true)
        binding.chartBatteryLevel.isScaleYEnabled = false
        binding.chartBatteryLevel.isScaleXEnabled = false
        binding.chartBatteryLevel.setTouchEnabled(true)

        // Millis are stored as strings in list order, so index i on the x axis labels reading i.
        val lstMillis = arrayListOf<String>()
        usage.batteryPercentage.forEach {
            lstMillis.add(it.millis.toString())
        }
        binding.chartBatteryLevel.xAxis.valueFormatter = TimeAxisFormatter(lstMillis, prefs)


        val chartEntries = buildChartEntries(usage)
        val lstBarEntries = chartEntries.first
        val lstLineEntries = chartEntries.second
        val allLabels = chartEntries.third

        val combinedData = CombinedData()

        val dataSet = BarDataSet(lstBarEntries, "")
        styleBarDataSet(dataSet)
        val barData = BarData(dataSet)
        // Each bar takes 0.6 of one x unit, leaving a 0.4 gap between neighbours.
        barData.barWidth = 0.6f
        combinedData.setData(barData)

        // The line is drawn in a transparent colour, so only its fill and charging icons are
        // visible.
        combinedData.setData(
            buildLineData(
                lstLineEntries,
                android.R.color.transparent
            )
        )

        // The marker drawable is rendered into a bitmap for the marker view; if the drawable
        // cannot be loaded, no marker is set and taps show nothing.
        val marker = ContextCompat.getDrawable(applicationContext, R.drawable.ic_dashboard_chart_marker_arrow_blank)
        val mCanvas = Canvas()
        if (marker != null) {
            val mBitmap = Bitmap.createBitmap(
                marker.intrinsicWidth,
                marker.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            mCanvas.setBitmap(mBitmap)
            marker.setBounds(
                0,
                0,
                marker.intrinsicWidth,
                marker.intrinsicHeight
            )
            marker.draw(mCanvas)
            // The marker gets allLabels, the battery-percent strings in entry order, so a
            // highlighted index maps to its reading's percent.
            val mv = DashboardChartMarkers.LabelMarkerView(
                applicationContext,
                R.layout.lay_dashboard_log_widget_chart_marker_view,
                allLabels,
                mBitmap, R.drawable.bg_sms_log
            )
            mv.chartView = binding.chartBatteryLevel
            binding.chartBatteryLevel.marker = mv
        }

        // The padding keeps the first and last bars from being clipped. For example, with 5
        // entries xMax is 4 (4.5 if the last entry starts charging), so the axis runs from -0.2 to
        // 4.25 (or 4.75).
        binding.chartBatteryLevel.xAxis.axisMinimum = -0.2f
        binding.chartBatteryLevel.xAxis.axisMaximum = combinedData.xMax + 0.25f

        binding.chartBatteryLevel.data = combinedData
        binding.chartBatteryLevel.animateXY(2000, 2000)
        binding.chartBatteryLevel.invalidate()


    }

    /**
     * Marker for the stacked running/idle bars. It shows the value of the touched stack segment as
     * a whole number on the given background drawable.
     */
    class BatteryBarMarkerView(
        context: Context, layoutResource: Int, bitmap: Bitmap, private var mBackground: Int
    ) : BitmapMarkerView(context, layoutResource, bitmap) {

        override fun refreshContent(e: Entry, highlight: Highlight) {
            val tvContent = findViewById<DashboardLabelTextView>(R.id.tvValue)
            // For a stacked entry, yVals holds [running, idle] and stackIndex picks the touched
            // part; any other entry shows its x value.
            val value = if (e is BarEntry) e.yVals[highlight.stackIndex] else e.x
            tvContent.text = Utils.formatNumber(value, 0, false)
            tvContent.background = ContextCompat.getDrawable(context, mBackground)
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // Shifts the marker left by half its width and up by its full height, so it sits
            // centred above the touched point.
            return MPPointF((-(width / 2)).toFloat(), -height.toFloat())
        }

    }

    /**
     * Turns an x value into the time of the reading at that index. It is shared by both charts,
     * each with its own list of millis strings.
     */
    class TimeAxisFormatter(
        private val labels: ArrayList<String>, private val helper: AppPreferences
    ) : IndexAxisValueFormatter() {
        @SuppressLint("SimpleDateFormat")
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Rounding maps an in-between label position such as 2.4 to index 2 and 2.6 to index
            // 3; any index outside the list gets an empty label.
            val intValue = value.roundToInt()
            val index = intValue.let {
                if (it >= 0 && it < labels.size && it == value.roundToInt()) {
                    SimpleDateFormat(helper.getDateFormat()).format(Date(labels[intValue].toLong()))
                    SimpleDateFormat(
                        DateFilterHelper.getTimeFormat(helper)
                    ).format(Date(labels[intValue].toLong()))
                } else
                    ""
            }
            return index
        }
    }

    /**
     * Builds three lists in one pass over the readings: bar entries (x = index, y = battery
     * percent), charging-line entries, and the percent strings used as marker labels.
     */
    private fun buildChartEntries(usage: ChartBatteryUsage): Triple<ArrayList<BarEntry>, ArrayList<Entry>, ArrayList<String>> {
        val lstBarEntries = java.util.ArrayList<BarEntry>()
        val lstLineEntries = java.util.ArrayList<Entry>()
        val allLabels = java.util.ArrayList<String>()
        // True while the previous reading was not charging, so the charging icon is attached only
        // to the first entry of each charging run.
        var prevIsVisible = true
        usage.batteryPercentage.forEachIndexed { index, it ->
            val value = index.toFloat()

            lstBarEntries.add(BarEntry(value, it.batteryPercent.toFloat()))
            allLabels.add(it.batteryPercent)

            if (it.isCharging) {

                // Example: for [idle, start, charging, idle] the line entries are (0,0), (1.5,100
                // with icon), (2,100), (3,0); the half-unit shift still keeps x sorted because the
                // next index is one unit on.
                lstLineEntries.add(
                    if (prevIsVisible)
                        Entry(
                            value + 0.5f,
                            100f,
                            ContextCompat.getDrawable(applicationContext, R.drawable.ic_charging_status)
                        )
                    else
                        Entry(value, 100f)
                )
                prevIsVisible = false
            } else {
                lstLineEntries.add(Entry(value, 0f))
                prevIsVisible = true
            }
        }
        return Triple(lstBarEntries, lstLineEntries, allLabels)
    }

    /**
     * Wraps the charging entries in a stepped, filled line on the left axis. Steps between 0 and
     * 100 fill the charging stretches up to the 100% top of the battery axis.
     */
    private fun buildLineData(list: ArrayList<Entry>, iconId: Int): LineData {
        val dataSet = LineDataSet(list, "")
        // The id passed in is resolved as a colour resource and used as the line colour.
        dataSet.color = ContextCompat.getColor(this@BatteryUsageActivity, iconId)
        dataSet.setDrawFilled(true)
        dataSet.setDrawIcons(true)
        dataSet.lineWidth = 0F
        dataSet.fillColor =
            ContextCompat.getColor(this@BatteryUsageActivity, R.color.tooltipBatteryChargingStatus)
        dataSet.valueTextColor = R.color.colorPrimary
        dataSet.isHighlightEnabled = true
        dataSet.mode = LineDataSet.Mode.STEPPED
        dataSet.setDrawCircles(false)
        dataSet.setDrawValues(false)
        // Moves each charging icon relative to its entry point, so it sits off the top edge of the
        // fill.
        dataSet.iconsOffset = MPPointF(7F, 15F)
        dataSet.axisDependency = YAxis.AxisDependency.LEFT

        val data = LineData()
        data.addDataSet(dataSet)
        return data
    }

    /**
     * Applies the battery bars' colour, shadow and highlight settings; values are not drawn on the
     * bars, and the marker shows them instead.
     */
    private fun styleBarDataSet(dataSet: BarDataSet) {
        dataSet.highLightAlpha = 255
        dataSet.barShadowColor =
            ContextCompat.getColor(applicationContext, R.color.colorBarUnFill)
        dataSet.color = ContextCompat.getColor(applicationContext, R.color.colorChartBattery)
        dataSet.valueTextColor = R.color.colorPrimary
        dataSet.isHighlightEnabled = true
        dataSet.setDrawValues(false)

    }

    /**
     * Draws running and idle time as one stacked bar per list item at x = index, labelled by the
     * items' millis. A null list leaves the chart untouched.
     */
    private fun showRunningIdleChart(usage: ArrayList<Widgets.ChartValue>?) {

        usage?.let {
            binding.chartBatteryUsage.setNoDataText("")
            binding.chartBatteryUsage.setExtraOffsets(0f, 0f, 0f, 4f)
            binding.chartBatteryUsage.clear()

            val lstMillis = arrayListOf<String>()
            it.forEach {
                lstMillis.add(it.millis.toString())
            }
            binding.chartBatteryUsage.axisRight.isEnabled = false
            binding.chartBatteryUsage.xAxis.valueFormatter =
                TimeAxisFormatter(lstMillis, prefs)

            val list = java.util.ArrayList<BarEntry>()
            it.forEachIndexed { index, item ->
                val runningIdle = floatArrayOf(item.running.toFloat(), item.idle.toFloat())
                list.add(BarEntry(index.toFloat(), runningIdle))
            }

            binding.chartBatteryUsage.isDoubleTapToZoomEnabled = false
            binding.chartBatteryUsage.setPinchZoom(false)
            binding.chartBatteryUsage.isScaleYEnabled = false
            binding.chartBatteryUsage.isScaleXEnabled = false
            binding.chartBatteryUsage.setTouchEnabled(true)

            val dataSet = BarDataSet(list, "")

            dataSet.highLightAlpha = 255
            dataSet.barShadowColor =
                ContextCompat.getColor(applicationContext, R.color.colorBarUnFill)
            val barData = BarData(dataSet)
            // Narrower bars than the battery chart's 0.6, leaving a 0.6 gap between neighbours.
            barData.barWidth = 0.4f

            // Colours are applied per stack position: index 0 (running) and index 1 (idle).
            dataSet.colors = listOf(
                ContextCompat.getColor(
                    applicationContext, R.color.tooltipBatteryRunning
                ), ContextCompat.getColor(applicationContext, R.color.tooltipBatteryIdle)
            )
            dataSet.valueTextColor = R.color.colorPrimary
            dataSet.isHighlightEnabled = true

            val marker = ContextCompat.getDrawable(applicationContext, R.drawable.ic_dashboard_chart_marker_arrow_blank)
            val mCanvas = Canvas()
            if (marker != null) {
                val mBitmap = Bitmap.createBitmap(
                    marker.intrinsicWidth,
                    marker.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                mCanvas.setBitmap(mBitmap)
                marker.setBounds(
                    0,
                    0,
                    marker.intrinsicWidth,
                    marker.intrinsicHeight
                )
                marker.draw(mCanvas)
                // Uses BatteryBarMarkerView, which reads the touched stack segment, instead of the
                // label-list marker used by the battery chart.
                val mv = BatteryBarMarkerView(
                    applicationContext,
                    R.layout.lay_dashboard_log_widget_chart_marker_view,
                    mBitmap, R.drawable.bg_sms_log
                )
                mv.chartView = binding.chartBatteryUsage
                binding.chartBatteryUsage.marker = mv
            }


            dataSet.setDrawValues(false)

            // Setting the data after the data set has been configured lets the animation and
            // redraw use the final colours and marker.
            binding.chartBatteryUsage.data = barData
            binding.chartBatteryUsage.animateXY(2000, 2000)
            binding.chartBatteryUsage.invalidate()

        }
    }
}
