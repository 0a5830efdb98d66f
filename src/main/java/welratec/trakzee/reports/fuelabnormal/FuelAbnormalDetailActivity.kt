/*
 * Detail screen of the fuel abnormal report for one vehicle, built on BaseReportActivity.
 * readIntentExtras takes the vehicle fields and date range from the summary row, then starts
 * observing the view model. loadData asks the view model for rows and clears both adapters;
 * handleState later fills them from the result or shows an error dialog. Row clicks reuse
 * fromCalendar and toCalendar to open playback or the fuel fill/drain graph for that row's time
 * window.
 */
package welratec.trakzee.reports.fuelabnormal

import android.content.Intent
import adapter.FuelAbnormalDetailAdapter
import column.ColumnItem
import com.eagleeye.gps.R
import com.welratec.report.overview.FixTableLayout
import errors.ErrorDialogHelper
import report.BaseReportActivity
import result.ResultState
import table.FuelAbnormalDetailTableAdapter
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity

class FuelAbnormalDetailActivity : BaseReportActivity<FuelAbnormalDetailsItem>(),
    FuelAbnormalDetailTableAdapter.OnDetailItemClickListener{
    /**
     * Registers this activity as the list adapter's row-click listener; createTableAdapter does
     * the same for the table.
     */
    override fun createAdapter(): FuelAbnormalDetailAdapter {
        return FuelAbnormalDetailAdapter(context = this,
            onItemClick = this)
    }

    /**
     * Null items are ignored. Without location access, resetSession runs instead of playback. The
     * row's range overwrites the activity's shared calendars, so they keep that range after the
     * playback screen closes.
     */
    override fun onItemClick(item: FuelAbnormalDetailsItem?) { // row click
        if (item != null) {
            if (isLocationEnabled) {
                fromCalendar.timeInMillis = item.fromMillis
                toCalendar.timeInMillis = item.toMillis
                val intent1 = Intent(applicationContext, PlaybackActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("speedUnit", speedUnit)
                    .putExtra("vehicleType", vehicleType)
                    .putExtra("fromTripDetail", true)
                    .putExtra("from", fromCalendar.timeInMillis)
                    .putExtra("to", toCalendar.timeInMillis)
                startActivity(intent1)
            } else {
                resetSession()
            }
        }
    }

    /**
     * openGraph false opens playback, gated on location access like onItemClick. openGraph true
     * opens the graph with the trip id and has no location check. The calendars are overwritten
     * before that check, so they change even when the method returns early. The from/to extras are
     * added to whichever intent was built.
     */
    override fun onDetailItemClick(item: FuelAbnormalDetailsItem, openGraph: Boolean) {
        fromCalendar.timeInMillis = item.fromMillis
        toCalendar.timeInMillis = item.toMillis
        val detailIntent = if (!openGraph) {
            if (!isLocationEnabled) {
                resetSession()
                return
            }
            Intent(applicationContext, PlaybackActivity::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("speedUnit", speedUnit)
                .putExtra("vehicleType", vehicleType)
                .putExtra("fromTripDetail", true)
        } else {
            Intent(this, FuelFillDrainGraphActivity::class.java)
                .putExtra("vehicleId", vehicleId)
                .putExtra("vehicleNumber", vehicleNumber)
                .putExtra("trip_id", item.tripId)
        }
        startActivity(
            detailIntent.putExtra("from", fromCalendar.timeInMillis)
                .putExtra("to", toCalendar.timeInMillis)
        )
    }

    /**
     * Closes the screen directly instead of running the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getSubtitle(): String {
        return "Detail"
    }

    override fun getStartTimeLabel(): String {
        return getString(R.string.master_start_time)
    }


    override fun getVehicleNumberLabel(): String {
        return vehicleNumber
    }

    override fun getTitleText(): String {
        return vehicleNumber
    }

    override fun getSummaryTitle(): String = getString(R.string.fuel_abnormal_detail_summary)

    override fun getReportId(): String {
        return "3462"
    }

    /**
     * Adds a new observer on each call. readIntentExtras is its only caller, so one observer is
     * registered.
     */
    fun observeData() {
        viewModel.getFuelAbnormalDetails().observe(this) { state ->
            handleState(this, state)
        }
    }

    override fun getSecondaryReportId(): String {
        return "3459"
    }

    override fun getScreenName(): String {
        return "fuel_abnormal_detail"
    }

    override fun getShimmerLayout(): Pair<Int, Int> {
        return Pair(R.layout.lay_fuel_abnormal_details_card_shimmer_item, 2)
    }

    /**
     * Clears the old rows right after requesting new ones. The fresh rows come back through the
     * observer in handleState.
     */
    override fun loadData() {
        viewModel.loadFuelAbnormalDetails(vehicleId, fromCalendar, toCalendar,
            getOverViewHeaderID())
        tableAdapter?.clearData()
        filterAdapter?.clearItems()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<ColumnItem>,
        bottomTextItems: ArrayList<ColumnItem>,
        cornerText: String
    ): FuelAbnormalDetailTableAdapter {
        return FuelAbnormalDetailTableAdapter(
            fixTableLayout = fixTableLayout,
            titleItems = titleItems,
            bottomTextItems = bottomTextItems,
            cornerText = cornerText,
            onDetailItemClick = this
        )
    }

    override fun getTitleItems(headers: List<Header>): ArrayList<ColumnItem> {
        return FuelAbnormalDetailsItem.getTitleItems(this, headers)
    }


    /**
     * Without the "fuelTripSummaryData" extra, the vehicle fields, range and datePosition keep
     * their current values, but observing still starts.
     */
    override fun readIntentExtras() {
        intent.getSerializableExtra("fuelTripSummaryData")?.let {
            val item = it as FuelAbnormalSummaryItem

            vehicleId = item.vehicleId
            vehicleType = item.vehicleType
            vehicleNumber = item.vehicleNo
            speedUnit = item.spedUnit.toString()
            // Part of the speed unit before the "/"
            oneLevel = if (speedUnit.contains("/")) {
                speedUnit.split("/".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()[0]
            } else ""

            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)

            // Defaults to 1 when the extra is missing.
            datePosition = intent.getIntExtra("datePosition", 1)


        }
        observeData()
    }
    /**
     * Hides the loader for every state. Success puts the same item list into both the table and
     * the filter adapter. Error goes to the shared error dialog, and any other state is ignored.
     */
    private fun handleState(activity: FuelAbnormalDetailActivity, state: ResultState<ArrayList<FuelAbnormalDetailsItem>>) {
        activity.hideLoader()
        when (state) {
            is ResultState.Success -> {
                activity.tableAdapter?.setData(state.data)
                activity.filterAdapter?.setData(state.data)
            }
            is ResultState.Error -> {
                ErrorDialogHelper.handleError(state, activity)
            }
            else -> {}
        }
    }
}
