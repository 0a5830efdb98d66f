/*
 * Report screen that lists maintenance-history detail rows in both a fixed table and a list, built
 * on the ReportActivity template whose overrides supply ids, titles and the table adapter.
 * readIntentExtras takes the parent maintenance-history row and the date range from the intent,
 * then starts observing the view model's detail data. reloadData asks the view model to load and
 * clears both adapters. Each result that reaches the observer hides the loading indicator, then
 * either fills both adapters or shows an error dialog.
 */
package welratec.trakzee.reports.maintenancehistory

import androidx.core.content.ContextCompat
import result.ResultState as Resource
import com.eagleeye.gps.R
import com.welratec.report.overview.FixTableLayout
import errors.ErrorDialogHelper
import report.ReportActivity
import table.FixTableAdapter
import tableitem.TableItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.TitleTextItem

class MaintenanceHistoryDetailActivity : ReportActivity() {

    override fun getReportId(): String = "2941"
    override fun getReportIdLegacy(): String = "2940"

    override fun getAnalyticsName(): String = "maintenance_history_detail"

    override fun getReportTitle(): String = getHeaderTitle()

    override fun getDetailLabel(): String = "Detail"

    override fun getSectionTitle(): String = getString(R.string.service)

    override fun getEmptyResult(): Void? = null

    override fun getToolbarTitle(): String = getString(R.string.maintenance_history_detail)

    override fun getSubtitle(): String = getHeaderTitle()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleTextItem>,
        bottomTextItems: ArrayList<TitleTextItem>,
        cornerText: String
    ): FixTableAdapter<MaintenanceHistoryDetailItem> =
        FixTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )

    /**
     * Downcasts the generic row and forwards it to the typed overload below; a row of any other
     * type throws ClassCastException.
     */
    override fun onItemClick(item: TableItem) {
        onItemClick(item as MaintenanceHistoryDetailItem)
    }

    override fun readIntentExtras() {
        intent.getSerializableExtra("maintenanceHistoryData")?.let {
            val maintenanceHistoryItem = it as MaintenanceHistoryItem
            // An empty branchId becomes null and then 0, so "12" gives 12 and "" gives 0; a
            // non-numeric value makes toInt throw NumberFormatException.
            setBranchId(
                maintenanceHistoryItem.branchId.ifEmpty { null }?.toInt() ?: 0
            )
            setCompanyName(maintenanceHistoryItem.companyName)
            // Only the part before the first "/" is used.
            setDisplayNamePrefix(
                if (getDisplayName().contains("/")) {
                    // This reads the display name already held, not one taken from the extra. For
                    // example, "ABC/Truck 7" yields "ABC", and "/Truck 7" yields "".
                    getDisplayName().split("/").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else {
                    ""
                }
            )
            // Missing "from" and "to" extras default to 0, the epoch; datePosition defaults to 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // This runs even when the extra is absent, and each call registers another observer.
        observeData()
        getBinding().reportTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.colorThemeFont
            )
        )
    }

    override fun createTitleItems(headers: List<String>): ArrayList<TitleTextItem> =
        MaintenanceHistoryDetailItem.getTitleItems(this, headers)

    override fun reloadData() {
        // Loading starts before the adapters are cleared; the results arrive later through the
        // observer, which refills both adapters.
        getViewModel().loadMaintenanceHistoryDetail(getSelectedId(), getFromCalendar(), getToCalendar(), getFilterValue())
        getTableAdapter()?.clearData()
        getListAdapter()?.clearItems()
    }

    /**
     * Finishes the activity directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    fun observeData() {
        getViewModel().getMaintenanceHistoryDetailData().observe(this) {
            handleDataState(it)
        }
    }

    private fun handleDataState(resource: Resource<*>) {
        // Hidden for every state that reaches here, including those that fall into the empty else
        // branch.
        hideLoading()
        when (resource) {
            is Resource.Success<*> -> {
                // Unchecked cast: the Success data is taken as an ArrayList of detail items, and
                // the same list is given to the table and to the list adapter.
                getTableAdapter()?.updateData(resource.data as ArrayList<MaintenanceHistoryDetailItem>)
                getListAdapter()?.setItems(resource.data as ArrayList<MaintenanceHistoryDetailItem>)
            }
            is Resource.Error -> {
                ErrorDialogHelper.showError(resource, this)
            }
            else -> {}
        }
    }

    fun onItemClick(item: MaintenanceHistoryDetailItem) {

    }
}
