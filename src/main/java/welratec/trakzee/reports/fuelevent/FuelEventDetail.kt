/*
 * Shows the fuel event rows for one vehicle in a sortable fixed table, with Excel and PDF export.
 * init reads the summary item and the date range from the intent, starts the load and then builds
 * the table adapter with header-click sorting. loadFuelEvents formats the range as text, calls the
 * API on the io scheduler and hands the rows to the adapter on the main thread. Tapping a row
 * opens FuelEventMapActivity for that event. The export menu writes out whatever rows the adapter
 * currently holds.
 */
package welratec.trakzee.reports.fuelevent

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.api.ApiResponse
import base.BaseActivity
import com.eagleeye.gps.R
import utils.DateFilterHelper
import export.ExcelExporter
import export.PdfExporter
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import reportadapter.TableAdapter
import api.ApiCallback

class FuelEventDetail : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    TableAdapter.Listener {

    /**
     * The summary item's vehicleId as text, used as the vehicle parameter of each request.
     */
    private var vehicleIdText: String = ""
    /**
     * Sent with every request; nothing here changes it.
     */
    private var status: String = "Open"
    private var filterText: String = ""

    private var adapter: TableAdapter? = null

    /**
     * Assigned in init from the intent; onItemClick reads it, so it must be set before any row is
     * tapped.
     */
    lateinit var itemSummary: FuelEventSummaryItem
    private fun loadFuelEvents() {
        if (isLocationEnabled) {
            // On the first call from init the adapter is still null, so this clear is skipped; the
            // response is observed on the main thread, after init has built the adapter.
            adapter?.clearData()
            showLoader()
            // Both ends use the same pattern, day first with 24-hour time and seconds.
            val fromTime = DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", fromCalendar.time)
            val toTime = DateFilterHelper.formatDate("dd-MM-yyyy HH:mm:ss", toCalendar.time)
            apiService.getFuelEventDetailData(
                prefs.userId,
                vehicleIdText, fromTime, toTime, status,
                prefs.language
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<FuelEventDetailItem>?>>(this) {
                    override fun onResponse(response: ApiResponse<ArrayList<FuelEventDetailItem>?>) {
                        try {
                            // A null data list leaves the table empty, because it was cleared
                            // before the request.
                            response.data?.let {
                                adapter?.setItems(it)
                            }
                        } catch (e: Exception) {
                            // Errors while filling the table are only printed and are not shown to
                            // the user.
                            e.printStackTrace()
                        }
                    }
                })
        } else resetSession()
    }

    private fun init() {
        initToolbar()
        showBackButton()
        // Retrieve serializable data
        intent.takeIf { it != null }?.apply {
            // The extra must be present and must be a FuelEventSummaryItem, or this cast throws.
            itemSummary = getSerializableExtra("fuelEventSummaryData") as FuelEventSummaryItem
            fromCalendar.timeInMillis = getLongExtra("from", 0)
            toCalendar.timeInMillis = getLongExtra("to", 0)
            vehicleIdText = itemSummary.vehicleId.toString()
            setActionBarTitle(itemSummary.vehicleNo)
        }
        loadFuelEvents()
        /** - Setup Fix Table Layout Header - **/
        val fixTableLayout = binding.panelTableView.fixTableLayout
        adapter = TableAdapter(
            fixTableLayout,
            FuelEventDetailItem.getTitleItems(this), arrayListOf(),
            getString(R.string.action),
            this
        )
        adapter?.setOnHeaderClickListener { columnIndex, _, iconImageView ->
            onColumnSort(columnIndex, iconImageView)
        }
    }

    /** Simple comparator-based sorting **/
    private fun onColumnSort(column: Int, iconImageView: TextView) {
        // The column index picks the field: 0–2 are text compared ignoring case, 3–8 use each
        // field's own compareTo, and any other index returns 0 for every pair.
        adapter?.sortColumn(column) { item1, item2 ->
            when (column) {
                0 -> item1.action.compareTo(item2.action, ignoreCase = true)
                1 -> item1.dateTime.compareTo(item2.dateTime, ignoreCase = true)
                2 -> item1.location.compareTo(item2.location, ignoreCase = true)
                3 -> item1.startPercentage.compareTo(item2.startPercentage)
                4 -> item1.endPercentage.compareTo(item2.endPercentage)
                5 -> item1.diffPercentage.compareTo(item2.diffPercentage)
                6 -> item1.startVal.compareTo(item2.startVal)
                7 -> item1.endVal.compareTo(item2.endVal)
                8 -> item1.difference.compareTo(item2.difference)
                else -> 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The filter view and the playback layout of the shared detail layout are hidden before
        // init fills the table.
        binding.filterView.setVisibility(View.GONE)
        binding.historyPlaybackLay.setVisibility(View.GONE)

        init()
    }

    override fun onItemClick(item: FuelEventDetailItem) {
        // FuelEventMapActivity reads "fuelEventDetailData" and "vehicleNo"; the other extras
        // travel along with them.
        startActivity(
            Intent(this, FuelEventMapActivity::class.java)
                .putExtra("fuelEventDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from", fromCalendar.timeInMillis)
                .putExtra("to", toCalendar.timeInMillis)

        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateMenu(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_excel -> {
                // The export uses the adapter's current rows; getData is not called if the adapter
                // was never created.
                val export = ExcelExporter<FuelEventDetailItem>(this)
                export.export(
                    getString(R.string.fuel_event_detail),
                    "",
                    "fuel_event_detail",
                    FuelEventDetailItem.getTitleItems(this),
                    adapter?.getData()
                )
            }

            R.id.menu_pdf -> {
                val export = PdfExporter<FuelEventDetailItem>(this)
                export.export(
                    getString(R.string.fuel_event_detail),
                    "",
                    "fuel_event_detail",
                    FuelEventDetailItem.getTitleItems(this),
                    adapter?.getData()
                )
            }
        }
        // The superclass result is returned for every item, including the two export items handled
        // above.
        return super.onOptionsItemSelected(item)
    }


}
