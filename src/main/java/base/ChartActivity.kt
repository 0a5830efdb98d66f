package base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.fleet.ui.FilterAdapter
import column.ColumnItem
import com.eagleeye.gps.R
import com.welratec.report.overview.FixTableLayout
import common.ChartView
import table.FixTableAdapter
import java.util.Calendar

/**
 * The chart report of one vehicle, opened from its summary row: the report's title and the
 * vehicle, the report's chart, then its table of the same rows ("No data" when a load brings none).
 * The report reads its row's extras (initFromIntent), starts its load (reloadData) when it should
 * and fills the chart and table from what the view model hands back; a tap on a row is the
 * report's onModelSelected.
 */
abstract class ChartActivity<T> : AppCompatActivity() {
    var vehicleId = 0
    var vehicleNo = ""
    var vehicleName = ""
    val startDate: Calendar = Calendar.getInstance()
    val endDate: Calendar = Calendar.getInstance()
    var datePosition = 1
    var shouldLoad = false
    var tableAdapter: FixTableAdapter<T>? = null
    var filterAdapter: FilterAdapter<T, *>? = null
    var chartView: ChartView<T>? = null
    val viewModel: ChartViewModel by lazy { ViewModelProvider(this)[ChartViewModel::class.java] }

    val reportTitle: String
        get() = getToolbarTitle()

    abstract fun getChartTitle(): String
    abstract fun getTableTitle(): String
    abstract fun getToolbarTitle(): String
    abstract fun getMasterNoLabel(): String
    abstract fun createTitleItems(headers: List<ColumnItem>): ArrayList<ColumnItem>
    abstract fun createTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<ColumnItem>,
                             bottomTextItems: ArrayList<ColumnItem>, cornerText: String): FixTableAdapter<T>
    abstract fun createChartView(): ChartView<T>
    abstract fun initFromIntent()
    abstract fun onModelSelected(model: T)
    abstract fun reloadData()

    /** The message shown when a load brings no rows; null for the plain "No data". */
    open fun getNoData(): String? = null

    // Names the reports give to analytics: nothing takes them here.
    abstract fun getReportKey(): String
    abstract fun getTabName(): String
    abstract fun getReportId(): String
    abstract fun getParentReportId(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chart_report)
        initFromIntent()
        title = getToolbarTitle()
        findViewById<TextView>(R.id.chart_report_title).text = reportTitle
        findViewById<TextView>(R.id.chart_report_vehicle).text = vehicleNo
        findViewById<TextView>(R.id.chart_report_chart_title).text = getChartTitle()
        findViewById<TextView>(R.id.chart_report_table_title).text = getTableTitle()
        chartView = createChartView().also { findViewById<FrameLayout>(R.id.chart_report_chart).addView(it) }
        tableAdapter = createTable(findViewById(R.id.chart_report_table), createTitleItems(emptyList()),
            ArrayList(), getMasterNoLabel()).apply { setItemClickListener { onModelSelected(it) } }
        if (shouldLoad) {
            reloadData()
        }
    }

    /** Ends a load; whether it brought rows is looked at once the report has filled the table. */
    fun hideLoading() {
        val noData = findViewById<TextView>(R.id.chart_report_no_data)
        noData.post {
            noData.text = getNoData() ?: getString(R.string.no_data)
            noData.visibility = if (tableAdapter?.getItems().isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
