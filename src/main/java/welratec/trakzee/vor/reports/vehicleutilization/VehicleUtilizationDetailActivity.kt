/*
 * Shows the trips of one vehicle over a chosen date range as a sortable table, with PDF and Excel
 * export and a playback screen for each row. The vehicle item, date range and date position arrive
 * as intent extras. init copies them into fields, shows the date label and title, starts the first
 * load and builds the table adapter. The date-filter screen's result overwrites fromCalendar,
 * toCalendar and datePosition, sets filterLabel and reloads. Those same fields are read again by
 * the request, the export header and the playback intent, so they always reflect the last range
 * chosen.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import adapter.ReportTableAdapter
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.ApiResponse
import base.BaseActivity
import com.eagleeye.gps.R
import ui.binding.ActivityMasterReportDetailBinding
import export.ExcelExporter
import export.PdfExporter
import rent.VehicleOnRentUtilizationReport
import rent.VehicleUtilizationItem
import network.ApiCallback
import column.ColumnItem
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import utils.DateFilterHelper
import java.util.Calendar

/**
 * Acts as the table's RowClickListener, so a row tap reaches openPlayback with that row's report
 * item.
 */
class VehicleUtilizationDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    ReportTableAdapter.RowClickListener {

    private var groupId = 0
    private var companyId = 0
    /**
     * Sent to and read back from the date-filter screen and forwarded to playback; it is 1 when an
     * intent omits it.
     */
    private var datePosition = 0
    private lateinit var vehicleUtilizationItem: VehicleUtilizationItem
    private var reportTable: ReportTableAdapter? = null
    private var vehicleId = 0
    private var vehicleNumber = ""
    /**
     * Empty for the first load; after any accepted date filter it is "Filter", and it is sent as
     * filterType on every later load.
     */
    private var filterLabel = ""

    /**
     * Registered as a field initializer, because registerForActivityResult has to be called before
     * the activity reaches STARTED.
     */
    private val datePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onDateFilterResult(it) }

    /**
     * Empties the table and shows the loader, then runs the request on the io scheduler and
     * delivers the result on the main thread. Both dates go out as "yyyy-MM-dd HH:mm:ss", for
     * example "2020-01-01 00:00:00".
     */
    private fun loadReport() {
        if (isLocationEnabled) {
            reportTable?.clearData()
            showLoader()

            apiService.getVehicleUtilizationDetailReport(
                groupName = prefs.groupName,
                vehicleId = vehicleId,
                groupId = groupId,
                companyId = companyId,
                fromDate = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", fromCalendar.time),
                toDate = DateFilterHelper.formatDate("yyyy-MM-dd HH:mm:ss", toCalendar.time),
                filterType = filterLabel,
                macAddress = prefs.getMacAddress()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<VehicleOnRentUtilizationReport>>(this) {
                    override fun onSuccess(response: ApiResponse<VehicleOnRentUtilizationReport>) {
                        var response = response.data
                        // When data is null nothing is added, so the table stays empty after the
                        // clear above.
                        if (response != null) {
                            reportTable?.addData(response.items)
                        }
                    }
                })
        } else {
            // If isLocationEnabled is false, no request is made and resetSession is called
            // instead.
            resetSession()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        initToolbar()
        showBackButton()
        intent?.let {
            // The extra must be a VehicleUtilizationItem, or the cast throws. This lateinit field
            // is read later when the export header is built.
            vehicleUtilizationItem =
                intent.getSerializableExtra("vehicleUtilizationData") as VehicleUtilizationItem
            vehicleId = vehicleUtilizationItem.vehicleId
            groupId = vehicleUtilizationItem.groupId
            companyId = vehicleUtilizationItem.companyId
            vehicleNumber = vehicleUtilizationItem.vehicleNumber
            // A missing "from" or "to" extra gives 0 ms, which is the epoch.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0L)
            toCalendar.timeInMillis = it.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)

        }
        binding.tvDate.setText(getDateLabel(datePosition, fromCalendar, toCalendar))
        setActionBarTitle(vehicleNumber)

        // reportTable is still null here, so clearData is skipped. The response is observed on the
        // main thread, so addData can only run after init returns and the adapter below exists.
        loadReport()

        val table = VehicleOnRentUtilizationReport.getColumnItems(this)
        val pinned = ArrayList<ColumnItem>()
        val typeLabel = getString(R.string.vehicle)
        reportTable = ReportTableAdapter(
            binding.panelTableView.fixTableLayout, table, pinned,
            typeLabel, this
        )

        binding.layoutDateFilter.setOnClickListener {
            openDateFilter(it)
        }

        reportTable?.setColumnClickListener(ColumnClickListener())

        // Maps the column index to a field. Text columns compare ignoring case, and any index
        // above 6 treats all rows as equal.
        reportTable?.setOnSortClickListener { column, _, _ ->
            reportTable?.sort(
                column,
                Comparator<VehicleOnRentUtilizationReport> { a, b ->
                    when (column) {
                        0 -> a.vehicleNumber.compareTo(b.vehicleNumber, true)
                        1 -> a.tripNumber.compareTo(b.tripNumber)
                        2 -> a.startLocation.compareTo(b.startLocation, true)
                        3 -> a.endLocation.compareTo(b.endLocation, true)
                        4 -> a.driverName.compareTo(b.driverName, true)
                        5 -> a.duration.compareTo(b.duration)
                        6 -> a.distance.compareTo(b.distance)
                        else -> 0
                    }
                }
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let {
            // updateMenu is only called when a menu was passed in.
            updateMenu(it)
        }
        return true
    }

    private fun openDateFilter(view: View) {
        val intent = Intent(this, ReportDateDialogFilter::class.java)
        // The range is passed as epoch milliseconds, and onDateFilterResult reads it back under
        // the same keys.
        intent.putExtra("from", fromCalendar.time.time)
        intent.putExtra("to", toCalendar.time.time)
        intent.putExtra("datePosition", datePosition)
        datePickerLauncher.launch(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        datePickerLauncher.unregister()
    }

    /**
     * Any result other than RESULT_OK leaves the range unchanged. On OK, data is assumed non-null,
     * and a missing date falls back to the current time.
     */
    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            fromCalendar.timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toCalendar.timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Makes onCreateOptionsMenu, and so updateMenu, run again for the new range.
            invalidateOptionsMenu()
            binding.tvDate.setText(getDateLabel(datePosition, fromCalendar, toCalendar))
            filterLabel = "Filter"
            loadReport()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The header is built as "company - group -- vehicle - From dd-MM-yyyy To dd-MM-yyyy"
        // using the current range, and both exporters use it.
        val header = "${vehicleUtilizationItem.companyName} - ${vehicleUtilizationItem.groupName} -- ${vehicleUtilizationItem.vehicleNumber} - " +
                "${getString(R.string.from)} ${DateFilterHelper.formatDate("dd-MM-yyyy", fromCalendar.time)} " +
                "${getString(R.string.to)} ${DateFilterHelper.formatDate("dd-MM-yyyy", toCalendar.time)}"
        when (item.itemId) {
            R.id.menu_pdf -> {
                PdfExporter<VehicleOnRentUtilizationReport>(this)
                    .exportReport(
                        title = getString(R.string.vehicle_utilization_detail),
                        header = header,
                        prefix = "vehicle_utilization_detail",
                        table = VehicleOnRentUtilizationReport.getColumnItems(this),
                        data = reportTable?.getData()
                    )
            }
            R.id.menu_excel -> {
                ExcelExporter<VehicleOnRentUtilizationReport>(this)
                    .exportReport(
                        title = getString(R.string.vehicle_utilization_detail),
                        prefix = "vehicle_utilization_detail",
                        header = header,
                        table = VehicleOnRentUtilizationReport.getColumnItems(this),
                        data = reportTable?.getData()
                    )
            }
        }
        // The super result is returned for every item, including the two export items handled
        // above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Playback uses the row's own fromTime and toTime rather than the report range, and sets
     * fromTripDetail to true.
     */
    override fun openPlayback(item: VehicleOnRentUtilizationReport) {
        if (isLocationEnabled) {
            val intent = Intent(this, PlaybackActivity::class.java)
            intent.putExtra("vehicleId", item.vehicleId)
            intent.putExtra("speedUnit", item.speedUnit)
            intent.putExtra("vehicleType", item.vehicleType)
            intent.putExtra("from", item.fromTime)
            intent.putExtra("to", item.toTime)
            intent.putExtra("datePosition", datePosition)
            intent.putExtra("fromTripDetail", true)
            startActivity(intent)
        } else {
            resetSession()
        }
    }

    private class ColumnClickListener : ReportTableAdapter.ColumnClickListener

}
