/*
 * Shows one vehicle's fuel usage rows for a date range in a sortable fixed table, with date
 * filtering, Excel and PDF export, and a map view for each row. The launching intent supplies a
 * FuelUsageSummaryItem plus the from/to millis and datePosition. onCreate builds the adapter and
 * then calls loadFuelUsage, which fetches rows on an IO thread and fills the adapter on the main
 * thread. A result from the date filter screen comes back through filterLauncher, sets
 * filterStatus to "Filter" and reloads. Sorting and both exports read the adapter's current items,
 * so they reflect the last load.
 */
package welratec.trakzee.reports.fuelusage

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.api.ApiResponse
import app.fleet.ui.BaseActivity
import export.ExcelExporter
import export.PdfExporter
import com.eagleeye.gps.R
import io.reactivex.schedulers.Schedulers
import utils.DateFilterHelper
import filter.FilterFixTableAdapter
import java.util.Calendar
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import api.ApiCallback

class FuelUsageDetail :
    BaseActivity<ActivityMasterReportDetailBinding>(
        ActivityMasterReportDetailBinding::inflate
    ), FilterFixTableAdapter.OnItemClickListener {
    private var vehicleId: String? = null
    private var summaryItem: FuelUsageSummaryItem? = null
    private var adapter: FilterFixTableAdapter? = null
    /**
     * Range preset index passed to getDateRangeText and forwarded to the filter screen; 1 is used
     * when no value is supplied.
     */
    private var datePosition = 1
    /**
     * Sent to the API as the status argument: "Open" for the first load, "Filter" after any
     * accepted filter result.
     */
    private var filterStatus = "Open"
    private var vehicleNo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()

        // The range label and filter icon start hidden, though the label text is still kept up to
        // date below.
        binding.tvDateRange.visibility = View.GONE
        binding.ivDateFilter.visibility =
            View.GONE

        intent?.let {
            // The cast throws if the extra is missing or of another type, and every later
            // summaryItem!! depends on this succeeding.
            summaryItem =
                intent.getSerializableExtra("FuelUsageSummaryData") as FuelUsageSummaryItem

            vehicleId = summaryItem!!.vehicleId
            // A missing extra defaults to 0, which is the epoch start rather than any recent time.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis =
                it.getLongExtra("to", 0)
            datePosition =
                intent.getIntExtra("datePosition", 1)
        }
        binding.tvDateRange.text =
            getDateRangeText(
                datePosition,
                fromCalendar,
                toCalendar
            )
        vehicleNo = summaryItem!!.vehicleNumber
        setActionBarTitle(vehicleNo)
        Log.e("vehicle no", summaryItem!!.vehicleId)

        // The adapter starts empty and must exist before loadFuelUsage runs, since that method
        // dereferences it with !!.
        adapter = FilterFixTableAdapter(
            fixTableLayout = binding.panelTableView.fixTableLayout,
            titleItems = FuelUsageDetailItem.getTitleItems(this),
            items = ArrayList(),
            startTimeTitle = getString(R.string.master_start_time),
            listener = this
        ).apply {
            setSortListener(SortColumn())
        }

        loadFuelUsage()
        binding.ivDateFilter.setOnClickListener { view ->
            openDateFilter(view)
        }
    }

    private fun loadFuelUsage() {
        // Without location enabled the session is reset and nothing is requested.
        if (!isLocationEnabled()) {
            resetSession()
            return
        }
        // Old rows are cleared first, so a failed or empty response leaves an empty table rather
        // than stale data.
        if (adapter!!.itemCount > 0)
            adapter!!.clearItems()
        showLoader()
        // Both bounds go out as day-month-year with 24-hour time and seconds, together with the
        // company id and time zone from prefs.
        apiService.getFuelUsageDetail(
            prefs.companyId, vehicleId,
            DateFilterHelper.format("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
            DateFilterHelper.format("dd-MM-yyyy HH:mm:ss", toCalendar.time),
            filterStatus, prefs.timeZone
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<FuelUsageDetailItem>>>(this) {
                // Null data leaves the table as cleared; any exception thrown while setting items
                // is printed and swallowed.
                override fun onResponse(response: ApiResponse<ArrayList<FuelUsageDetailItem>>) {
                    try {
                        response.data?.let {
                            adapter?.setItems(it)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onFilterResult(result)
        }

    private fun onFilterResult(result: ActivityResult) {
        // Only RESULT_OK with non-null data changes anything; a cancelled filter keeps the current
        // range and rows.
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            intent?.let {
                // Missing bounds fall back to the current time, unlike onCreate, which falls back
                // to 0.
                fromCalendar.timeInMillis = it.getLongExtra(
                    "from",
                    Calendar.getInstance().timeInMillis
                )
                toCalendar.timeInMillis =
                    it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = it.getIntExtra("datePosition", 1)
                // Rebuilding the menu reruns onCreateOptionsMenu and therefore updateMenu.
                invalidateOptionsMenu()
                binding.tvDateRange.text =
                    getDateRangeText(
                        datePosition,
                        fromCalendar,
                        toCalendar
                    )
                filterStatus = "Filter"
                loadFuelUsage()
            }
        }
    }


    private fun openDateFilter(view: View) {
        // The current range and preset are passed along so the filter screen opens with them.
        filterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_export, menu)
        // updateMenu only runs when the framework supplies a non-null menu.
        menu?.let(::updateMenu)
        return true
    }

    /**
     * The subtitle joins the vehicle number, the "from" string, the from date, the "to" string and
     * the to date, e.g. "KA01 From 01-01-2020 To 02-01-2020" with single spaces, dates without
     * time.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val vehicleNumber = vehicleNo
        val from = getString(R.string.from).plus(" ")
        val fromDate =
            DateFilterHelper.format("dd-MM-yyyy", fromCalendar.time).plus(" ")
        val to = getString(R.string.to).plus(" ")
        val toDate = DateFilterHelper.format("dd-MM-yyyy", toCalendar.time)
        val subTitle = "$vehicleNumber $from$fromDate$to$toDate"

        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exporters get the same title, file base name and columns; adapter?.items
                // may be null if no adapter exists.
                ExcelExporter<FuelUsageDetailItem>(this).export(
                    getString(R.string.Fuel_usage_detail),
                    subTitle,
                    "fuel_usage_detail",
                    FuelUsageDetailItem.getTitleItems(this),
                    adapter?.items,
                )
            }

            R.id.menu_pdf -> {
                PdfExporter<FuelUsageDetailItem>(this).export(
                    getString(R.string.Fuel_usage_detail),
                    subTitle,
                    "fuel_usage_detail",
                    FuelUsageDetailItem.getTitleItems(this),
                    adapter?.items,
                )
            }
        }
        // Always delegates to super, so other items such as home/back are still handled there.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the base class tears down.
        filterLauncher.unregister()
        super.onDestroy()
    }

    // Sorts the table rows by the clicked column; text columns ignore case.
    private inner class SortColumn : Function3<Int, String, TextView, Unit> {
        /**
         * Columns 0–10 each map to one field; text fields compare ignoring case, the others use
         * their own natural compareTo, and any other index returns -1.
         */
        private fun compareByColumn(
            column: Int,
            o1: FuelUsageDetailItem,
            o2: FuelUsageDetailItem,
        ): Int {
            return when (column) {
                0 -> o1.startTime.compareTo(
                    o2.startTime,
                    ignoreCase = true
                )

                1 -> o1.startLocation.compareTo(
                    o2.startLocation,
                    ignoreCase = true
                )

                2 -> o1.startFuel.compareTo(o2.startFuel)
                3 -> o1.reachTime.compareTo(
                    o2.reachTime,
                    ignoreCase = true
                )

                4 -> o1.reachLocation.compareTo(
                    o2.reachLocation,
                    ignoreCase = true
                )

                5 -> o1.endingFuel.compareTo(o2.endingFuel)
                6 -> o1.distance.compareTo(o2.distance)

                7 -> o1.idle.compareTo(
                    o2.idle,
                    ignoreCase = true
                )

                8 -> o1.fuelUsed.compareTo(o2.fuelUsed)
                9 -> o1.fuelMileage.compareTo(o2.fuelMileage)
                10 -> o1.fuelHour.compareTo(
                    o2.fuelHour,
                    ignoreCase = true
                )

                else -> -1
            }
        }

        /**
         * Each header tap asks the adapter to sort by a comparator bound to the tapped column
         * index.
         */
        override fun invoke(column: Int, header: String, textView: TextView) {
            adapter?.sortItems(column) { o1, o2 ->
                compareByColumn(column, o1, o2)
            }
        }
    }

    /**
     * The map is opened for the row's own start-to-reach window rather than the report range;
     * toInt throws if vehicleId is not numeric.
     */
    override fun showTripOnMap(item: FuelUsageDetailItem) {
        startActivity(
            Intent(this, FuelUsageDetailMapActivity::class.java)
                .putExtra("tripDetailData", item)
                .putExtra("vehicleId", summaryItem!!.vehicleId.toInt())
                .putExtra("vehicleNo", summaryItem!!.vehicleNumber)
                .putExtra("from", item.startMillis)
                .putExtra("to", item.reachMillis)
        )
    }

}
