/*
 * Shows one vehicle's fuel fill and drain events for a date range as a day-grouped list and a bar
 * chart. onCreate runs init, which reads the summary item and the range from the intent, creates
 * the adapter and calls loadData. loadData requests the report with graph data on the io scheduler
 * and handles the reply on the main thread. The reply's events are grouped by day for the adapter,
 * and its graph points are relabelled and handed to drawChart. FuelMarkerView labels a tapped bar,
 * and the chart menu item opens FuelFillDrainGraphActivity with the same vehicle and range.
 */
package welratec.trakzee.reports.fuelfilldrain

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.report.adapter.FuelFillDrainAdapter
import app.api.ApiResponse
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import extensions.setVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import api.ApiCallback
import api.ApiParams
import welratec.trakzee.databinding.ActivityFuelDetailCardBinding
import welratec.trakzee.models.FuelFillDrainDetailItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.widget.DashboardLabelTextView
import utils.DateFilterHelper
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class FuelDetailCardActivity :
    BaseActivity<ActivityFuelDetailCardBinding>(ActivityFuelDetailCardBinding::inflate) {
    private lateinit var itemSummary: FuelFillDrainSummaryItem
    private var status = "Open"
    private var vehicleId: Int = 0
    private var vehicleNumber: String = ""
    private var adapter: FuelFillDrainAdapter? = null


    private fun init() {
        initToolbar()
        showBackButton()


        if (intent != null) {
            // The caller must put a FuelFillDrainSummaryItem under this key. A missing extra or
            // one of another type makes the cast throw, and the activity fails during onCreate.
            this.itemSummary =
                intent.getSerializableExtra("FuelFillDrainSummaryData") as FuelFillDrainSummaryItem
            this.vehicleId = this.itemSummary.vehicleId
            // A missing "from" or "to" extra falls back to 0, which is the epoch millisecond, so
            // the range would start or end there.
            this.fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            this.toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            this.vehicleNumber = itemSummary.vehicleNumber
        }

        setActionBarTitle(vehicleNumber)

        // The adapter is created before loadData because loadData calls adapter?.clearItems().
        // With a null adapter the safe call would skip the clear and, later, setItems. The reply
        // only arrives asynchronously on the main thread, so attaching the adapter to the list
        // afterwards still happens before any items are set.
        adapter = FuelFillDrainAdapter(this)
        loadData()
        binding.rvFuelList.adapter = adapter
    }


    private fun loadData() {
        if (isLocationEnabled()) {
            adapter?.clearItems()
            setLoading(true)
            // The vehicle id, the is_graph_data flag and both range ends formatted as dd-MM-yyyy
            // are sent together. One reply therefore carries both the event rows and the chart
            // points.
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
                    setLoading(false)
                    prefs.setLastRequest("")
                    val data = response.data
                    if (data != null) {
                        // below just group by date
                        val groupedItems = data.reportData.groupBy {
                            (it.eventStartDateTime).split(" ")[0]
                        }
                        groupedItems.entries.forEach {
                            // Each day group becomes one FuelFillDrainDateWiseItem that is
                            // appended to data.dateWiseData. The adapter then receives that whole
                            // list, one entry per day.
                            data.dateWiseData.add(
                                FuelFillDrainWithGraphItem.FuelFillDrainDateWiseItem(
                                    it.key,
                                    it.value as ArrayList<FuelFillDrainDetailItem>
                                )
                            )
                        }
                        adapter?.setItems(data.dateWiseData)
                        // Each graph point's rdate is rewritten in place before charting. It is
                        // parsed with the user's prefs.dateTimeFormat in English and re-emitted as
                        // "dd MMM" in the device locale. A point that fails to parse keeps its
                        // original text, and its stack trace is printed. An empty graphData gives
                        // drawChart a new empty list.
                        drawChart(
                            if (data.graphData.size > 0) {
                                // show the graph dates as "dd MMM"
                                for (item in data.graphData) {
                                    try {
                                        val date = SimpleDateFormat(
                                            prefs.dateTimeFormat,
                                            Locale.ENGLISH
                                        ).parse(item.rdate)
                                        if (date != null) {
                                            item.rdate = SimpleDateFormat(
                                                "dd MMM",
                                                Locale.getDefault()
                                            ).format(date)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                data.graphData
                            } else arrayListOf()
                        )
                    }
                }
            })
        } else {
            resetSession()
        }
    }

    /**
     * Attaches the marker, enables legend word wrap and sets both axis colours, then calls
     * drawBars with 31 as the day range, 1, the no-data label and the points. Any exception is
     * printed and swallowed, so a chart failure does not break the reply handler after the list
     * has already been filled.
     */
    fun drawChart(
        graphData: ArrayList<FuelFillDrainWithGraphItem.FuelDetailGraphData>
    ) {
        val dayRangeForChart = 31
        try {
            val mv =
                FuelMarkerView(
                    this@FuelDetailCardActivity,
                    R.layout.lay_dashboard_chart_marker_view
                )
            // Set the marker to the chart
            mv.chartView = binding.chart
            binding.chart.marker = mv
            binding.chart.legend.isWordWrapEnabled = true
            binding.chart.setAxisColors(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.chart_gray
                ), ContextCompat.getColor(applicationContext, R.color.chart_gray)
            )
            binding.chart.drawBars(
                dayRangeForChart,
                1,
                binding.tvNoData,
                graphData,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * While loading, the list and the chart panel are hidden and only the animated loading view is
     * shown. Passing false reverses this, stopping the animation before the loading view is
     * removed from layout.
     */
    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.rvFuelList.setVisible(false)
            binding.panelBarChartTravelDetail.setVisible(false)
            binding.loadingView.setVisibility(View.VISIBLE)
            binding.loadingView.start()
        } else {
            binding.rvFuelList.setVisible(true)
            binding.panelBarChartTravelDetail.setVisible(true)
            binding.loadingView.stop()
            binding.loadingView.setVisibility(View.GONE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Marker that MPAndroidChart draws over a highlighted bar, inflated from the dashboard marker
     * layout. It reads its label from the entry's data field, and a bar whose data is not a String
     * leaves the marker texts as they were.
     */
    class FuelMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        // runs every time the MarkerView is redrawn, can be used to update the
        // content (user-interface)
        @SuppressLint("SetTextI18n")
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            val tvContent = findViewById<View>(R.id.tvValue) as DashboardLabelTextView
            val tvDate = findViewById<View>(R.id.tvContent) as DashboardLabelTextView
            val panelMain = findViewById<ViewGroup>(R.id.panelMain) as ConstraintLayout
            val date = e?.data as? String
            date?.let {
                tvDate.text = it
                // Non-null date implies e was non-null, since date came from e?.data. The value
                // shows as, for example, 12.5 ltr for y = 12.5.
                tvContent.text = e!!.y.toString() + " ltr"

                val colorRun = ContextCompat.getColor(context, R.color.running)
                val colorStop = ContextCompat.getColor(context, R.color.stop)
                val background = panelMain.background
                var drawable: GradientDrawable? = null
                // A border colour can only be set on a GradientDrawable background. With any other
                // background the stroke calls are skipped through the null drawable, and only the
                // text colour changes.
                if (background is GradientDrawable) {
                    drawable = background
                }
                // A label containing "Fill" in any letter case gets the running colour and a 4 px
                // border of the same colour. Every other label, including drain events, gets the
                // stop colour.
                if (date.contains("Fill", true)) {
                    drawable?.setStroke(4, colorRun)
                    tvContent.setTextColor(colorRun)
                } else {
                    drawable?.setStroke(4, colorStop)
                    tvContent.setTextColor(colorStop)
                }

            }
            // MarkerView's own refreshContent measures and lays out the marker, so it runs after
            // the texts are set to size the marker for them.
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): MPPointF {
            // The offset centres the marker horizontally and puts its bottom edge on the point.
            // For example, a 200×80 marker gets (-100, -80).
            return MPPointF(-(width / 2).toFloat(), -height.toFloat())
        }
    }

    /**
     * Inflates the export menu and forces the chart item visible, then lets updateMenu adjust the
     * items. Returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.findItem(R.id.menu_chart)
            ?.setVisible(true)
        if (menu != null) {
            updateMenu(menu)
        }
        return true
    }

    /**
     * The chart item passes this screen's vehicle id, vehicle number and both range ends in
     * milliseconds to the graph activity. It then returns whatever the superclass handler returns.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_chart -> {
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


    companion object
}
