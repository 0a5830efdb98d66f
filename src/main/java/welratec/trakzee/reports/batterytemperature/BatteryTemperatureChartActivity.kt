/*
 * Sets up a generic chart-and-table report screen for battery temperature data. The overrides
 * supply titles, report ids, a line chart and a fixed table. initFromIntent reads the vehicle and
 * date range, marks the screen for loading and registers the result observer. observeData sends
 * each successful result list to the table, the filter and the chart together. reloadData requests
 * fresh data and resets both adapters, and the new rows come back through that observer.
 */
package welratec.trakzee.reports.batterytemperature

import base.ChartActivity
import chart.LineChartView
import com.eagleeye.gps.R
import column.ColumnItem as AutoFitRecyclerViewText
import com.welratec.report.overview.FixTableLayout
import common.ChartView
import result.ResultState
import errors.ErrorDialogHelper
import table.FixTableAdapter
import welratec.trakzee.models.BatteryGraphModel

class BatteryTemperatureChartActivity : ChartActivity<BatteryGraphModel>() {

    override fun getChartTitle(): String = reportTitle

    override fun getTableTitle(): String = reportTitle

    override fun getReportKey() = "battery_temperature_chart_details"

    override fun getTabName() = "Detail"

    override fun getReportId() = "3511"

    override fun getParentReportId() = "3508"

    override fun getToolbarTitle() = getString(R.string.battery_temperature_chart_detail)

    override fun getMasterNoLabel() = getString(R.string.master_no)

    override fun createTitleItems(headers: List<AutoFitRecyclerViewText>): ArrayList<AutoFitRecyclerViewText> = BatteryGraphModel.getTitleItems(this, headers)

    override fun createTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<AutoFitRecyclerViewText>, bottomTextItems: ArrayList<AutoFitRecyclerViewText>, cornerText: String): FixTableAdapter<BatteryGraphModel> =
        FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createChartView(): ChartView<BatteryGraphModel> {
        return LineChartView(this)
    }

    override fun getNoData() = null

    override fun initFromIntent() {
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // Calling toString on a possibly null extra turns a missing vehicle number into the text
        // "null".
        vehicleNo = intent.getStringExtra("vehicleNo").toString()
        // Keeps the text before the first slash, so "MH12AB/Truck" splits into "MH12AB" and
        // "Truck" and gives "MH12AB". A number without a slash gives an empty name.
        vehicleName =
            if (vehicleNo.contains("/")) vehicleNo.split(Regex("/")).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0] else ""
        // A missing from or to extra falls back to 0, which is the epoch.
        startDate.timeInMillis = intent.getLongExtra("from", 0L)
        endDate.timeInMillis = intent.getLongExtra("to", 0L)
        datePosition = intent.getIntExtra("datePosition", 1)
        shouldLoad = true

        observeData()
    }

    fun observeData() {
        // The activity is passed as the observer's owner. The loading indicator is hidden for
        // every result, including errors and states that are otherwise ignored.
        viewModel.result.observe(this) { result ->
            hideLoading()
            when (result) {
                is ResultState.Success<*> -> {
                    // The same list goes to the table, to the filter and, when the chart is a
                    // LineChartView, to the chart, so all three show one data set.
                    val list = result.data as ArrayList<BatteryGraphModel>
                    tableAdapter?.setData(list)
                    filterAdapter?.setData(list)
                    (chartView as? LineChartView)?.setData(list)
                }
                is ResultState.Error -> ErrorDialogHelper.showError(result, this)
                else -> {}
            }
        }
    }

    override fun onModelSelected(model: BatteryGraphModel) {

    }

    override fun reloadData() {
        // The request uses the same id that getReportId returns. Both adapters are reset so old
        // rows disappear, and the new data arrives through observeData.
        viewModel.fetchData(vehicleId, startDate, endDate, "3511")
        tableAdapter?.reset()
        filterAdapter?.reset()
    }
}
