/*
 * Lists the events recorded for one tire in a sortable fixed table and lets the user export them.
 * init reads the TireEventsModel from the intent and titles the screen with its serial number. It
 * then hides the summary and header panels, builds the adapter with EventModel column titles and
 * starts loadTireEvents, which fills the adapter when the API answers. The export items read
 * whatever rows the adapter holds at that moment, so an export made before the response arrives
 * contains no rows.
 */
package welratec.trakzee.reports.vehicletireallocation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import table.FixTableAdapter
import export.ExcelExporter
import export.PdfExporter
import com.eagleeye.gps.R
import app.fleet.ui.BaseActivity
import ui.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.TireEventsModel
import api.ApiCallback
import api.ApiParams
import app.api.ApiResponse

class TireEvent : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    private lateinit var adapter: FixTableAdapter<EventModel>
    /**
     * Stays null until init reads the intent, and loadTireEvents sends no request while it is
     * null.
     */
    private var tireEvent: TireEventsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        initToolbar()
        showBackButton()
        if (intent != null) {
            // The extra must be a TireEventsModel, and the title is set only when its serial
            // number is non-null.
            tireEvent = (intent.getSerializableExtra("dataItem") as TireEventsModel).apply {
                tireSerialNo?.let { setActionBarTitleText(it) }
            }
        }

        binding.panelSummary.visibility = View.GONE
        binding.panelHeader.visibility = View.GONE

        adapter = FixTableAdapter(
            binding.panelTableView.fixTableLayout,
            EventModel.getTitleItems(this),
            arrayListOf(),
            getString(R.string.event)
        )

        // Clicking a header sorts the rows by that column, using EventModel.getSortValue for the
        // clicked position.
        adapter.setOnHeaderClickListener { position, _, _ ->
            adapter.sortByColumn(position) { it.getSortValue(position) }
        }

        loadTireEvents()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_excel -> ExcelExporter<EventModel>(this).export(
                getString(R.string.event_detail),
                "",
                "vehicle_tire_event_detail",
                EventModel.getTitleItems(this),
                adapter.getData()
            )
            R.id.menu_pdf -> PdfExporter<EventModel>(this).export(
                getString(R.string.event_detail),
                "",
                "vehicle_tire_event_detail",
                EventModel.getTitleItems(this),
                adapter.getData()
            )
        }
        // The export items and all other items are passed on to the superclass as well.
        return super.onOptionsItemSelected(item)
    }

    private fun loadTireEvents() {
        if (isLocationEnabled) {
            // Old rows are cleared before the loader shows, so a reload never mixes old and new
            // results.
            adapter.clearData()
            showLoader()
            tireEvent?.let {
                // The request is keyed by the project and user from prefs plus the tire and
                // vehicle ids of the model taken from the intent.
                apiService.getTireEvents(
                    ApiParams.create(
                        "project_id" to prefs.projectId,
                        "user_id" to prefs.userId,
                        "tire_id" to it.tireId,
                        "vehicle_id" to it.vehicleId
                    )
                )
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        object :
                            ApiCallback<ApiResponse<ArrayList<EventModel>>>(this) {
                            override fun onResponse(response: ApiResponse<ArrayList<EventModel>>) {
                                // A response with null data leaves the table empty; otherwise all
                                // returned rows are appended.
                                response.data?.let {
                                    adapter.addData(it)
                                }
                            }
                        }
                    )
            }
        } else {
            // When isLocationEnabled is false, no request is made and resetSession is called
            // instead.
            resetSession()
        }
    }
}
