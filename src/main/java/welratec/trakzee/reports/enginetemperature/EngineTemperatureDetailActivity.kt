/*
 * Shows engine temperature detail for one vehicle as a sortable table and as two swipeable graph
 * pages, with Excel and PDF export. Startup asks the view model for the report's column config.
 * Once it succeeds, the table is built and the report is fetched for the date range passed in the
 * intent. Each reply fills the table and stores the model, then pushes it into the graph fragment
 * of the selected page. The graph fragments are kept in a companion list that the pager adapter
 * fills and the page listener reads, so both depend on the list positions matching the page
 * positions.
 */
package welratec.trakzee.reports.enginetemperature

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.api.ApiResponse
import network.ApiCallback
import result.ResultState
import com.eagleeye.gps.R
import ui.binding.ActivityMasterReportObdDetailBinding
import export.ExcelExporter
import export.PdfExporter
import errors.ErrorDialogHelper
import graph.ReportGraphFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import table.FixTableAdapter
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.models.HeaderComparator
import app.fleet.ui.BaseActivity
import utils.DateFilterHelper
import viewmodel.CustomizedReportViewModel

class EngineTemperatureDetailActivity :
    BaseActivity<ActivityMasterReportObdDetailBinding>(ActivityMasterReportObdDetailBinding::inflate) {
    companion object {
        /**
         * Held in the companion because the nested pager adapter reads it for getCount. It must be
         * assigned in init before that adapter is created.
         */
        private lateinit var tabTitleGraph: Array<String>
        /**
         * Shared across all instances of this screen and cleared when the screen is destroyed.
         */
        val alFragment = ArrayList<ReportGraphFragment>()
    }

    /**
     * Holds the page whose graph receives data after each load. onComplete re-selects this page to
     * refresh it.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    private var currentTab = 0

    private var objectNumber: String? = null
    private var vehicleId: Int = 0
    private var reportModel: EngineTemperatureDetailModel? = null
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private lateinit var adapter: FixTableAdapter<EngineTemperatureDetailModel.ReportGraphData>
    private var redirectScreenId: String = ""
    private var datePosition = 1
    private var statusFilter = "Open"


    private fun init() {
        mCustomizedReportViewModel = ViewModelProvider(this).get(CustomizedReportViewModel::class.java)
        // Setting the report config before observing makes sure the result that arrives is for
        // this report's detail view.
        mCustomizedReportViewModel.setReportConfig("2679", "Detail")
        showLoader()
        observeViewModel()
        initToolbar()
        showBackButton()
        if (intent != null) {
            val data = intent.getSerializableExtra("EngineTemperatureData") as EngineTempretureSummaryModel
            vehicleId = data.vehicleId
            objectNumber = data.objectNumber
            redirectScreenId = data.redirectScreenId
            // Both extras default to 0 when absent, which would set the range to the epoch.
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            // Non-null only if the summary model carried an object number. A null here throws
            // before the graph titles and the pager are set up.
            setActionBarTitleText(objectNumber!!)
        }

        tabTitleGraph = arrayOf(
            getString(R.string.temperature_vs_load),
            getString(R.string.temperature_vs_time)
        )

        pagerAdapter = TabPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        // With only two pages, a limit of 4 keeps both graph fragments alive, so their list
        // entries stay current while swiping.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * Uses the adapter created in setupTable, so it must only run after a successful config
     * result, which is the order observeViewModel enforces.
     */
    private fun loadReport() {
        if (isLocationEnabled()) {
            // Clears the old rows before the request so stale data is not shown while loading.
            adapter.clear()
            showLoader()
            // The range is sent to the minute and second as dd-MM-yyyy HH:mm:ss, along with the
            // fixed "Open" status filter. The call runs on the IO scheduler and its results are
            // handled on the main thread.
            apiService.getEngineTemperatureReport(
                prefs.userId,
                DateFilterHelper.format("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
                DateFilterHelper.format("dd-MM-yyyy HH:mm:ss", toCalendar.time),
                vehicleId.toString(),
                redirectScreenId,
                statusFilter,
                prefs.timeZone
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<EngineTemperatureDetailModel>>(this@EngineTemperatureDetailActivity) {
                    override fun onSuccess(response: ApiResponse<EngineTemperatureDetailModel>) {
                        // A reply with no data or no graph list shows an empty table.
                        reportModel = response.data
                        adapter.setData(response.data?.reportGraphData ?: emptyList())
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Posting waits until the pager has laid out, so the fragment for
                        // currentTab is in alFragment before it is handed the new model.
                        binding.viewPager.post {
                            pageChangeListener.onPageSelected(currentTab)
                        }
                    }
                })
        } else {
            // Taken when location is disabled. No request is made in that case.
            resetSession()
        }
    }

    private fun setupTable(alTitle: ArrayList<Header>) {
        // Only headers flagged showable become columns, ordered by HeaderComparator.
        val alHeader = alTitle.filter { it.showable }.sortedWith(HeaderComparator())
        adapter = FixTableAdapter(
            binding.panelTableView.fixTableLayout,
            EngineTemperatureDetailModel.ReportGraphData.getTitleItems(this, alHeader),
            ArrayList(),
            getString(R.string.time)
        )
        // Rebuilds the export menu now that a table exists to export from.
        invalidateOptionsMenu()
        applySorter()
    }

    private fun observeViewModel() {
        mCustomizedReportViewModel.result.observe(this, Observer { result ->
            when (result) {
                is ResultState.Success -> {
                    hideLoader()
                    // The table has to exist before loadReport runs, because loadReport clears it
                    // and fills it.
                    setupTable(result.data as ArrayList<Header>)
                    loadReport()
                }

                is ResultState.Error -> {
                    hideLoader()
                    ErrorDialogHelper.show(result, this)
                }
                else -> {}
            }
        })
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            currentTab = position
            // Pushes the last loaded model, which may be null before any reply, to the graph at
            // this position together with its tab title. This assumes the adapter has already
            // placed a fragment at that index.
            alFragment[position].setData(reportModel, tabTitleGraph[position], position)
        }
    }

    class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
        override fun getCount(): Int {
            return tabTitleGraph.size
        }

        /**
         * super may hand back a fragment restored by the FragmentManager without calling getItem,
         * so the list is updated here too. Starting from an empty list at position 1, the loop
         * adds the fragment at indices 0 and 1, and index 0 is overwritten later when page 0 is
         * instantiated.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as ReportGraphFragment
            while (alFragment.size <= position) alFragment.add(fragment)
            alFragment[position] = fragment
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            // Takes the page's place in the list (an earlier visit's fragment there is replaced).
            val fragment = ReportGraphFragment()
            if (position < alFragment.size) alFragment[position] = fragment else alFragment.add(fragment)
            return fragment
        }
    }

    private fun applySorter() {
        // Clicking a column header sorts the rows by the field matching that column's key. Keys
        // not listed compare every row as equal.
        adapter.setSorter { viewId, _, keyItem, textView ->
            adapter.sortColumn(viewId) { o1, o2 ->
                when (keyItem) {
                    "time" -> o1.timeMilli.compareTo(o2.timeMilli)
                    "engine_load" -> o1.load.compareTo(o2.load)
                    "engine_temperature" -> o1.temperature.compareTo(o2.temperature)
                    else -> 0
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared list so a later instance of this screen does not push data into
        // fragments from a destroyed one.
        alFragment.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        if (menu != null) {
            updateMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Produces the object number followed by the from and to dates in dd-MM-yyyy, joined by
        // the localized "from" and "to" words. Both export formats print it under the title.
        val headerInfoText =
            "$objectNumber ${getString(R.string.from)} ${DateFilterHelper.format("dd-MM-yyyy", fromCalendar.time)} ${getString(R.string.to)} ${
                DateFilterHelper.format(
                    "dd-MM-yyyy",
                    toCalendar.time
                )
            }"
        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exports use the same title, header text, file base name, column titles and
                // the table's current rows.
                ExcelExporter<EngineTemperatureDetailModel.ReportGraphData>(this).export(
                    getString(R.string.engine_temperature_detail),
                    headerInfoText,
                    "engine_temperature_detail",
                    EngineTemperatureDetailModel.ReportGraphData.getAlTitleItem(),
                    adapter.exportRows()
                )
            }

            R.id.menu_pdf -> {
                PdfExporter<EngineTemperatureDetailModel.ReportGraphData>(this).export(
                    getString(R.string.engine_temperature_detail),
                    headerInfoText,
                    "engine_temperature_detail",
                    EngineTemperatureDetailModel.ReportGraphData.getAlTitleItem(),
                    adapter.exportRows()
                )
            }
        }
        // Falls through to the base handler for every item, including the export items, so the
        // base class can handle items such as back navigation.
        return super.onOptionsItemSelected(item)
    }
}
