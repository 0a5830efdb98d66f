/*
 * Shows the fuel economy detail report for one vehicle by filling in the hooks of
 * BaseReportActivity: labels, report ids, shimmer layout and the table and adapter factories.
 * initData copies the vehicle and date range from the summary row in the intent, then registers
 * the result observer. loadData asks the view model for data and empties the table and filter
 * adapters. Each result from the observer hides the loader, then either fills both adapters or
 * shows an error dialog. Tapping a row opens playback for that row's time window.
 */
package welratec.trakzee.reports.fueleconomy

import android.content.Intent
import report.BaseReportActivity
import app.report.adapter.FuelEconomyDetailAdapter
import table.FixTableAdapter
import com.eagleeye.gps.R
import com.welratec.report.overview.FixTableLayout
import errors.ErrorDialogHelper
import column.ColumnItem
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.Header
import result.ResultState

class FuelEconomyDetailActivity : BaseReportActivity<FuelEconomyDetailsItem>() {

    override fun getHeaderText(): String = getVehicleNumber()
    
    override fun getSubtitleText(): String = getVehicleNumber()
    
    override fun getDateLabel(): String = getString(R.string.master_date)
    
    override fun getScreenName(): String = "fuel_economy_detail"
    
    override fun getReportId(): String = "3037"
    
    override fun getParentReportId(): String = "3036"
    
    override fun getSummaryTitle(): String = getString(R.string.fuel_economy_detail_summary)
    
    override fun getTabName(): String = "Detail"
    
    override fun getShimmerInfo(): Pair<Int, Int> = Pair(R.layout.lay_fuel_economy_detail_card_shimmer_item, 4)
    
    override fun createAdapter(): FuelEconomyDetailAdapter = FuelEconomyDetailAdapter(this)
    
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<ColumnItem>,
        bottomTextItems: ArrayList<ColumnItem>,
        cornerText: String
    ): FixTableAdapter<FuelEconomyDetailsItem> {
        return FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
    
    override fun createTitleItems(headers: List<Header>): ArrayList<ColumnItem> {
        return FuelEconomyDetailsItem.getTitleItems(this, headers)
    }

    override fun initData() {
        val data = intent.getSerializableExtra("fuelTripSummaryData")
        // The extra must be a FuelEconomySummaryItem or the cast fails; if it is absent, the
        // vehicle fields and calendars keep their current values and the observer is still
        // registered.
        data?.let {
            val item = it as FuelEconomySummaryItem
            vehicleId = item.vehicleId
            vehicleType = item.vehicleType
            vehicleNumber = item.vehicleNo
            // Example for the distance unit below: "km/h" splits into "km" and "h", giving "km",
            // while a unit with no "/" gives an empty distance unit.
            speedUnit = item.spedUnit.toString()
            // Distance unit is the part of the speed unit before "/"
            distanceUnit = if (speedUnit.contains("/")) speedUnit.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] else ""
            // A missing range extra falls back to 0 ms, the epoch; datePosition defaults to 1 and
            // is later passed unchanged to loadFuelEconomy.
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        observeViewModel()
    }

    fun observeViewModel() {
        viewModel.result.observe(this) {
            // The loader is hidden for every emitted state, errors included, before the result is
            // examined.
            hideLoader()
            handleDetailResult(it)
        }
    }

    private fun handleDetailResult(result: ResultState<ArrayList<FuelEconomyDetailsItem>>) {
        // Only Success and Error do anything; any other state leaves the table and filter lists as
        // they are.
        when (result) {
            is ResultState.Success -> {
                val items = result.data
                // The same list feeds both the table and the filter adapter, so the two stay in
                // step.
                tableAdapter?.setItems(items)
                filterAdapter?.setList(items)
            }

            is ResultState.Error -> ErrorDialogHelper.showErrorDialog(result, this)
            else -> {}
        }
    }

    override fun loadData() {
        viewModel.loadFuelEconomy(
            vehicleId,
            fromCalendar,
            toCalendar,
            datePosition
        )
        // Clearing runs just after the request is issued, so old rows vanish while it is pending;
        // new rows come back through handleDetailResult.
        tableAdapter?.clear()
        filterAdapter?.clearItems()
    }

    override fun onRowClick(item: FuelEconomyDetailsItem?) {
        item?.let {
            if (isLocationEnabled) {
                // The row's window overwrites this screen's own calendars, and those values are
                // then sent as the from and to extras.
                fromCalendar.timeInMillis = it.fromMillis
                toCalendar.timeInMillis = it.toMillis

                startActivity(
                    Intent(applicationContext, PlaybackActivity::class.java)
                        .putExtra("vehicleId", vehicleId)
                        .putExtra("speedUnit", speedUnit)
                        .putExtra("vehicleType", vehicleType)
                        .putExtra("fromTripDetail", true)
                        .putExtra("from", fromCalendar.timeInMillis)
                        .putExtra("to", toCalendar.timeInMillis)
                )
            } else resetSession()
        }
    }

    override fun onBackPressed() {
        finish()
    }
}
