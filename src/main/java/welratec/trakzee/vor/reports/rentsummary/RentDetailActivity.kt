/*
 * Lists the rent detail rows for one rent summary in a sortable fixed table and exports them. init
 * reads the summary and date range from the intent, builds the table adapter and calls loadData,
 * which queries getRentDetail on an IO thread and fills the table on the main thread. The date
 * filter screen is opened through an activity result launcher. Its result replaces fromCalendar,
 * toCalendar and datePosition, switches status from "Open" to "Filter" and reloads. Sorting and
 * the Excel and PDF menu items work on the rows the adapter currently holds.
 */
package welratec.trakzee.vor.reports.rentsummary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.api.ApiResponse
import network.ApiCallback
import com.eagleeye.gps.R
import ui.binding.ActivityMasterReportDetailBinding
import export.ExcelExporter
import export.PdfExporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import rent.RentDetailItem
import rent.RentSummaryItem
import base.BaseActivity
import table.FixTableAdapter
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import utils.DateFilterHelper

class RentDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    private var tableAdapter: FixTableAdapter<RentDetailItem>? = null
    private var vehicleId: Int = 0
    private var rentSummaryId: Int = 0
    /**
     * Set only in init from the "rentSummaryData" extra; onOptionsItemSelected reads it for the
     * export header.
     */
    private lateinit var rentSummaryItem: RentSummaryItem


    /**
     * Range preset index, passed to getDateRangeText and the filter screen; 1 is used when no
     * value is given.
     */
    private var datePosition: Int = 1
    /**
     * Sent with every request: "Open" for the first load, then "Filter" for the rest of the
     * activity's life once any date filter result arrives.
     */
    private var status: String = "Open"
    private var title: String = ""

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val dateFilterLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onDateFilterResult(result)
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        initToolbar()
        showBackButton()
        intent?.let {
            rentSummaryItem = intent.getSerializableExtra("rentSummaryData") as RentSummaryItem
            rentSummaryId = rentSummaryItem.id
            vehicleId = rentSummaryItem.vehicleId
            title = rentSummaryItem.vehicleName
            // Missing extras give 0L, which sets the calendar to the epoch.
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tvDateRange.text = getDateRangeText(
            datePosition,
            fromCalendar,
            toCalendar
        )

        setActionBarTitle(title)

        val tableLayout = binding.panelTableView.fixTableLayout

        tableAdapter = FixTableAdapter(
            tableLayout,
            RentDetailItem.getColumns(this),
            arrayListOf(),
            getString(R.string.invoice_no)
        )
        loadData()
        binding.dateFilterLayout.setOnClickListener {
            openDateFilter(it)
        }
        // An empty click listener, so tapping a row does nothing.
        tableAdapter?.setItemClickListener { }
        tableAdapter?.setSortClickListener { pos, col, view ->
            onSortClicked(pos, col, view)
        }
    }

    private fun loadData() {
        // When this check fails, no request is made and resetSession is called instead.
        if (isLocationEnabled()) {
            // Clearing first means that if the request fails or returns no data, the table stays
            // empty rather than showing old rows.
            tableAdapter?.clearData()
            val fromDate = DateFilterHelper.formatDate(
                "yyyy-MM-dd HH:mm:ss",
                fromCalendar.time
            )
            val toDate =
                DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", toCalendar.time)
            showLoader()
            apiService.getRentDetail(
                prefs.userId,
                rentSummaryId,
                vehicleId,
                fromDate,
                toDate,
                status,
                prefs.projectId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<RentDetailItem>>(this@RentDetailActivity) {
                    override fun onSuccess(response: ApiResponse<RentDetailItem>) {
                        // A null data field leaves the cleared table empty.
                        response.data?.let {
                            tableAdapter?.setData(it.items)
                        }
                    }
                })
        } else {
            resetSession()
        }
    }

    private fun openDateFilter(view: View) {
        dateFilterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition),
        )
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled or non-OK result is ignored and keeps the previous range and status.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                fromCalendar.timeInMillis =
                    data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar.timeInMillis =
                    data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = data.getIntExtra("datePosition", 1)

                // Rebuilds the menu, so onCreateOptionsMenu runs updateMenu again for the new
                // range.
                invalidateOptionsMenu()
                binding.tvDateRange.text = getDateRangeText(
                    datePosition,
                    fromCalendar,
                    toCalendar
                )
                status = "Filter"
                loadData()
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        if (menu != null)
            updateMenu(menu)
        return true
    }


    override fun onDestroy() {
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

    private fun onSortClicked(position: Int, columnName: String, view: TextView) {
        // The adapter sorts by the column tapped, using compareByColumn as the comparator.
        tableAdapter?.sortColumn(position) { a, b ->
            compareByColumn(position, a, b)
        }
    }

    // Compares two rows by the value shown in the given column
    private fun compareByColumn(
        position: Int,
        a: RentDetailItem,
        b: RentDetailItem
    ): Int {
        // Positions follow the column order from RentDetailItem.getColumns. The invoice number
        // compares case-sensitively, while the other text columns ignore case. Unknown positions
        // return 0, so they leave the order unchanged.
        return when (position) {
            0 -> a.invoiceNo.compareTo(b.invoiceNo)
            1 -> a.customerName.compareTo(b.customerName, true)
            2 -> a.vehicleName.compareTo(b.vehicleName, true)
            3 -> a.startDate.compareTo(b.startDate, true)
            4 -> java.lang.Double.compare(a.amount, b.amount)
            5 -> a.endDate.compareTo(b.endDate, true)
            6 -> a.status.compareTo(b.status, true)
            // Days are compared as integers, so 3 sorts before 12, whereas comparing the text "3"
            // and "12" would put "12" first.
            7 -> a.days.toInt().compareTo(b.days.toInt())
            else -> 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Builds the export subtitle from the customer, contact number, vehicle number, title, and
        // the range as dd-MM-yyyy.
        val detail =
            "${rentSummaryItem.customerName} - ${rentSummaryItem.contactNo} -- ${rentSummaryItem.vehicleNo} - $title - ${
                getString(
                    R.string.from
                )
            } ${DateFilterHelper.formatDate("dd-MM-yyyy", fromCalendar.time)} ${
                getString(
                    R.string.to
                )
            } ${DateFilterHelper.formatDate("dd-MM-yyyy", toCalendar.time)}"

        when (item.itemId) {

            R.id.menu_excel -> {
                // Both exporters receive the same title, subtitle, base file name "rent_detail",
                // columns and current rows. The rows are null if the adapter was never created.
                val exporter = ExcelExporter<RentDetailItem>(this)

                exporter.export(
                    getString(R.string.rent_detail),
                    detail,
                    "rent_detail",
                    RentDetailItem.getColumns(this@RentDetailActivity),
                    tableAdapter?.getItemList()
                )
            }
            R.id.menu_pdf -> {
                val exporter = PdfExporter<RentDetailItem>(this)

                exporter.export(
                    getString(R.string.rent_detail),
                    detail,
                    "rent_detail",
                    RentDetailItem.getColumns(this@RentDetailActivity),
                    tableAdapter?.getItemList()
                )
            }
        }
        // Every item, including the export items, also falls through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

}
