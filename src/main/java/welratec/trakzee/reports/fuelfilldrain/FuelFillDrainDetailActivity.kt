/*
 * Shows one vehicle's fuel fill and drain events as a fixed-header table that can be exported to
 * PDF or Excel. init reads the vehicle and range from the intent, starts the report view model
 * with report id 2904 and "Detail", and observes its result state. A successful result carries the
 * column headers: setupHeaders builds the table from them, and only then does fetchGraphData
 * request the report rows into that table. The chart menu item opens FuelFillDrainGraphActivity
 * with the same vehicle and range.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import table.FixTableAdapter
import com.eagleeye.gps.R
import app.fleet.ui.BaseActivity
import export.ExcelExporter
import export.PdfExporter
import errors.ErrorDialogHelper
import utils.DateFilterHelper
import viewmodel.CustomizedReportViewModel
import ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.HeaderComparator
import api.ApiCallback
import api.ApiParams
import result.ResultState as Resource
import app.api.ApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

/**
 * Fuel Fill Drain Detail = report id : 2904
 */
class FuelFillDrainDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    private lateinit var itemSummary: FuelFillDrainSummaryItem
    private var vehicleId = 0
    private var vehicleNumber = ""
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private var table: FixTableAdapter<FuelFillDrainDetailItem>? = null


    private fun init() {
        // This screen does not use the web view and bottom panels of the shared report layout, so
        // they are hidden.
        binding.panelWebView.visibility = View.GONE
        binding.panelBottom.visibility = View.GONE
        initToolbar()
        showBackButton()

        if (intent != null) {
            // The caller must supply a FuelFillDrainSummaryItem under this key. If it is missing,
            // the cast throws during onCreate, and absent "from" or "to" extras become 0.
            this.itemSummary =
                intent.getSerializableExtra("FuelFillDrainSummaryData") as FuelFillDrainSummaryItem
            this.vehicleId = this.itemSummary.vehicleId
            this.fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            this.toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            this.vehicleNumber = itemSummary.vehicleNumber
        }

        // The view model is scoped to this activity, so its result state outlives views rebuilt on
        // configuration change. Its init arguments choose the report and the view.
        mCustomizedReportViewModel = ViewModelProvider(this).get(CustomizedReportViewModel::class.java)
        mCustomizedReportViewModel.init(
            "2904",
            "Detail"
        )

        showLoader()
        observeViewModel()
        setActionBarTitle(vehicleNumber)
    }

    private fun fetchGraphData() {
        if (!isLocationEnabled()) {
            resetSession()
            return
        }
        showLoader()
        table?.clear()
        // Uses the same request as the card screen, with graph data included. Only reportData is
        // used here, and nothing is added to a table that has not yet been built, because the call
        // is a safe call on table.
        apiService.fetchReport(
            ApiParams.create(
                "user_id" to prefs.userId,
                "project_id" to prefs.projectId,
                "vehicle_id" to vehicleId,
                "is_graph_data" to true,
                "from_date" to DateFilterHelper.formatDate(
                    "dd-MM-yyyy",
                    fromCalendar.timeInMillis
                ),
                "to_date" to DateFilterHelper.formatDate(
                    "dd-MM-yyyy",
                    toCalendar.timeInMillis
                ),
            ),
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            ApiCallback<ApiResponse<FuelFillDrainWithGraphItem>>(this) {
            override fun onResponse(response: ApiResponse<FuelFillDrainWithGraphItem>) {
                prefs.setLastRequest("")
                val data = response.data
                if (data != null) {
                    table?.setItems(data.reportData)
                }
            }
        })
    }


    /**
     * Only headers marked showable are kept, ordered by HeaderComparator, and turned into the
     * table's title row. The table starts with an empty row list that fetchGraphData fills later.
     */
    private fun setupHeaders(headers: ArrayList<Header>) {
        val sortedList =
            headers.filter { it.showable }.sortedWith(HeaderComparator())
        table = FixTableAdapter(
            binding.panelTableView.fixTableLayout,
            FuelFillDrainDetailItem.getTitleItems(this, sortedList),
            ArrayList(),
            getString(R.string.port_name)
        )
    }


    private fun handleResult(resource: Resource<*>?) {
        when (resource) {
            is Resource.Success<*> -> {
                // Every Success rebuilds the table from its headers and then refetches the rows.
                // This order matters: fetching first would set rows on an old or null table. An
                // Error opens the shared error dialog, and any other state is ignored.
                setupHeaders((resource as Resource.Success<ArrayList<Header>>).data)
                fetchGraphData()
            }
            is Resource.Error -> ErrorDialogHelper.show(resource, this)
            else -> {}
        }
    }

    private fun observeViewModel() {
        hideLoader()

        // The observer is tied to this activity's lifecycle, so handleResult runs on the main
        // thread only while the activity can receive updates.
        mCustomizedReportViewModel.resultState.observe(this) { handleResult(it) }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.findItem(R.id.menu_chart)
            ?.setVisible(true)
        if (menu != null) {
            updateMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The export subtitle reads as vehicle number, localised "from", start date, localised
        // "to", end date, with both dates in dd-MM-yyyy.
        val subTitle = vehicleNumber + " " + getString(R.string.from) + " " +
                DateFilterHelper.formatDateValue("dd-MM-yyyy", fromCalendar.time) + " " +
                getString(R.string.to) + " " +
                DateFilterHelper.formatDateValue("dd-MM-yyyy", toCalendar.time)
        return when (item.itemId) {
            R.id.menu_pdf -> {
                // The export takes its column titles from getAlTitleItem rather than the filtered
                // headers shown on screen. The rows are the table's current items, which are null
                // before the headers have arrived.
                PdfExporter<FuelFillDrainDetailItem>(this)
                    .export(
                        getString(R.string.fill_drain_detail),
                        subTitle,
                        "fuel_fill_drain_detail",
                        FuelFillDrainDetailItem.getAlTitleItem(),
                        table?.getItems()
                    )
                super.onOptionsItemSelected(item)
            }
            R.id.menu_excel -> {
                ExcelExporter<FuelFillDrainDetailItem>(this)
                    .export(
                        getString(R.string.fill_drain_detail),
                        subTitle,
                        "fuel_fill_drain_detail",
                        FuelFillDrainDetailItem.getAlTitleItem(),
                        table?.getItems()
                    )
                super.onOptionsItemSelected(item)
            }
            R.id.menu_chart -> {
                // The chart item passes this screen's vehicle id, vehicle number and both range
                // ends to the graph activity. Like the export branches, it returns the superclass
                // result.
                startActivity(
                    Intent(
                        this,
                        FuelFillDrainGraphActivity::class.java
                    ).putExtra("vehicleId", vehicleId)
                        .putExtra("vehicleNumber", vehicleNumber)
                        .putExtra("from", fromCalendar.timeInMillis)
                        .putExtra("to", toCalendar.timeInMillis)
                )
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    companion object
}
