package base

import android.content.Context
import androidx.appcompat.widget.SearchView
import app.api.ApiClient
import app.api.ApiResponse
import app.api.MobileServiceApi
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kaopiz.kprogresshud.KProgressHUD
import adapters.VehicleFilterAdapter
import filter.CheckItemAdapter
import filter.TrackingFilterAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.FilterItem
import utils.AppPreferences
import utils.AppUtils

/**
 * A filter dialog that slides up from the bottom. draggable says whether the user may drag it
 * down; type is the filter the dialog opens with.
 *
 * It also holds the company, branch and object lists that the report filters share. They load from
 * the server when a dialog first uses them: the companies, then the branches of the checked
 * companies, then the objects of the checked branches; checking other companies or branches loads
 * the lists below again, keeping the checks of the rows that stay. The saved ids are the selection
 * last applied, which the select methods check again when a dialog is closed without applying.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    private val draggable: Boolean = false,
    val type: Int = 0
) : BottomSheetDialog(context) {
    private val progressHud = KProgressHUD.create(context)
    val mContext: Context = context

    var savedCompanyIds = ""
    var savedBranchIds = ""
    var savedVehicleIds = ""
    var dirty = false

    /** Told when the dialog closes without applying; notify says whether the caller should react. */
    fun interface CloseListener {
        fun onClosed(notify: Boolean)
    }

    var closeListener = CloseListener { }
    var isCloseNotificationEnabled = false
    private var onDataChanged: () -> Unit = {}

    private val scope = MainScope()
    private var branchLoad: Job? = null
    private var objectLoad: Job? = null
    private val lists: Triple<CheckItemAdapter, CheckItemAdapter, VehicleFilterAdapter> by lazy {
        Triple(CheckItemAdapter(context), CheckItemAdapter(context), VehicleFilterAdapter(context)).also {
            it.toList().forEach { adapter -> adapter.setItemMapper { item -> item.name } }
            it.first.setListener(listener { loadBranches(); onCompanyChanged(false) })
            it.second.setListener(listener { loadObjects() })
            scope.launch { loadCompanies() }
        }
    }
    val companyAdapter: CheckItemAdapter get() = lists.first
    val branchAdapter: CheckItemAdapter get() = lists.second
    val objectAdapter: TrackingFilterAdapter get() = lists.third

    init {
        behavior.isDraggable = draggable
    }

    fun canDrag(): Boolean = draggable

    fun setLoading(loading: Boolean) {
        if (loading && !progressHud.isShowing) progressHud.show()
        if (!loading && progressHud.isShowing) progressHud.dismiss()
    }

    /** The search field stays open, with no focus until the user taps it. */
    fun setupSearchView(searchView: SearchView) {
        searchView.setIconifiedByDefault(false)
        searchView.clearFocus()
    }

    fun setSearchView(searchView: SearchView) = setupSearchView(searchView)

    fun setOnDataChangedListener(listener: () -> Unit) {
        onDataChanged = listener
    }

    // Other names the dialogs use for the context and the data-changed listener.
    fun getActivityContext(): Context = mContext
    fun setSelectionChangeAction(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun setOnDataLoaded(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun getHostActivity(): androidx.fragment.app.FragmentActivity = mContext as androidx.fragment.app.FragmentActivity
    fun refreshFilters() = refreshData()

    // Other names the dialogs use for the applied selection and for checking it again.
    fun setFilterApplied(applied: Boolean) { dirty = applied }
    fun setCompanyFilter(ids: String) { savedCompanyIds = ids }
    fun setBranchFilter(ids: String) { savedBranchIds = ids }
    fun setVehicleFilter(ids: String) { savedVehicleIds = ids }
    fun getSelectedCompany(): String = savedCompanyIds
    fun getSelectedBranch(): String = savedBranchIds
    fun getSelectedVehicle(): String = savedVehicleIds
    fun setSelectedCompany(ids: String) = selectCompanies(ids)
    fun setSelectedBranch(ids: String) = selectBranches(ids)
    fun setSelectedVehicle(ids: String) = selectVehicles(ids)

    /** Whether the report is unfiltered: every company, branch and object ticked. */
    class FilterState {
        var isAllSelected = false

        fun setApplied(applied: Boolean) { isAllSelected = applied }
        fun setValue(applied: Boolean) { isAllSelected = applied }
        fun notifyChanged(applied: Boolean) { isAllSelected = applied }
        fun setChecked(applied: Boolean) { isAllSelected = applied }
    }

    val filterState = FilterState()

    fun isFilterApplied(): Boolean = isAllSelected()

    val vehicleAdapter: VehicleFilterAdapter get() = lists.third
    fun setOnDataLoadedListener(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun setLastCompanyId(ids: String) { savedCompanyIds = ids }
    fun setLastBranchId(ids: String) { savedBranchIds = ids }
    fun setLastVehicleId(ids: String) { savedVehicleIds = ids }
    fun getLastCompanyId(): String = savedCompanyIds
    fun getLastBranchId(): String = savedBranchIds
    fun getLastVehicleId(): String = savedVehicleIds
    fun selectCompany(ids: String) = selectCompanies(ids)
    fun selectBranch(ids: String) = selectBranches(ids)
    fun selectVehicle(ids: String) = selectVehicles(ids)

    fun companyAdapter(): CheckItemAdapter = companyAdapter
    fun branchAdapter(): CheckItemAdapter = branchAdapter
    fun vehicleAdapter(): CheckItemAdapter = objectAdapter
    fun setCountListener(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun refreshCounts() = refreshData()
    fun setCommittedCompany(ids: String) { savedCompanyIds = ids }
    fun setCommittedBranch(ids: String) { savedBranchIds = ids }
    fun setCommittedVehicle(ids: String) { savedVehicleIds = ids }
    fun getSavedCompany(): String = savedCompanyIds
    fun getSavedBranch(): String = savedBranchIds
    fun getSavedVehicle(): String = savedVehicleIds
    fun setSavedCompany(ids: String) = selectCompanies(ids)
    fun setSavedBranch(ids: String) = selectBranches(ids)
    fun setSavedVehicle(ids: String) = selectVehicles(ids)

    fun isAllSelected(): Boolean = listOf(companyAdapter, branchAdapter, objectAdapter)
        .all { adapter -> adapter.items.isNotEmpty() && adapter.items.all { it.isCheck } }

    /** Shows the rows' checks again and tells the dialog, which counts them in its tab labels. */
    fun refreshData() {
        companyAdapter.notifyDataSetChanged()
        branchAdapter.notifyDataSetChanged()
        objectAdapter.notifyDataSetChanged()
        onDataChanged()
    }

    fun showWarning(message: String) = AppUtils.showMessage(context, message)

    fun selectCompanies(ids: String) {
        if (check(companyAdapter, ids)) {
            loadBranches()
            onCompanyChanged(true)
        }
    }

    /** Told when the ticked companies change: by the user, or silently when a selection is restored. */
    open fun onCompanyChanged(isSilence: Boolean) {
    }

    fun selectBranches(ids: String) {
        if (check(branchAdapter, ids)) loadObjects()
    }

    fun selectVehicles(ids: String) {
        check(objectAdapter, ids)
    }

    /** Checks the rows whose id is in the comma-separated list; true when a check changed. */
    private fun check(adapter: CheckItemAdapter, ids: String): Boolean {
        val wanted = ids.split(",")
        adapter.setSelectedId(wanted[0].toIntOrNull() ?: 0)
        var changed = false
        adapter.items.filter { it.id != 0 }.forEach {
            if (it.isCheck != it.id.toString() in wanted) changed = true
            it.isCheck = it.id.toString() in wanted
        }
        adapter.items.firstOrNull { it.id == 0 }?.isCheck = adapter.items.all { it.id == 0 || it.isCheck }
        adapter.notifyDataSetChanged()
        return changed
    }

    private fun listener(action: () -> Unit) = object : CheckItemAdapter.CheckItemChangeListener {
        override fun onCheckItemChanged() = action()
    }

    private suspend fun loadCompanies(): Unit = load(companyAdapter, { savedCompanyIds }) { api, userId ->
        api.getCompany(userId, "0", "0").rows { FilterItem(it.companyName, it.companyId.toInt(), false) }
    }

    private fun loadBranches() {
        branchLoad?.cancel()
        branchLoad = scope.launch {
            val companyIds = companyAdapter.getSelectedIds()
            load(branchAdapter, { if (lists.second.items.isEmpty()) savedBranchIds else branchAdapter.getSelectedIds() }) { api, userId ->
                if (companyIds.isEmpty()) emptyList()
                else withContext(Dispatchers.IO) { api.getBranch(userId, companyIds).blockingFirst() }
                    .rows { FilterItem(it.branchName, it.branchId.toInt(), false) }
            }
        }
    }

    private fun loadObjects() {
        objectLoad?.cancel()
        objectLoad = scope.launch {
            val companyIds = companyAdapter.getSelectedIds()
            val branchIds = branchAdapter.getSelectedIds()
            load(objectAdapter, { if (lists.third.items.isEmpty()) savedVehicleIds else objectAdapter.getSelectedIds() }) { api, userId ->
                if (branchIds.isEmpty()) emptyList()
                else withContext(Dispatchers.IO) { api.getVehicleData(userId, companyIds, branchIds).blockingFirst() }
                    .rows { FilterItem(it.vehicleNumber, it.vehicleId.toInt(), false) }
            }
        }
    }

    /** A reply's rows; a reply the server refuses fails with its message. */
    private fun <T> ApiResponse<ArrayList<T>>.rows(row: (T) -> FilterItem): List<FilterItem> =
        if (isSuccess()) data.orEmpty().map(row) else throw IllegalStateException(getMessage())

    /**
     * Fills the adapter with the rows the call gives, checks those in ids (read when the rows come,
     * so ticks made meanwhile stay) and tells the dialog. A newer load of the same list cancels this.
     */
    private suspend fun load(
        adapter: CheckItemAdapter,
        ids: () -> String,
        call: suspend (MobileServiceApi, Int) -> List<FilterItem>
    ) {
        val prefs = AppPreferences(context)
        val api = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType)
            .create(MobileServiceApi::class.java)
        val rows = try {
            call(api, prefs.userId)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            if (!e.message.isNullOrBlank()) AppUtils.showMessage(context, e.message!!)
            emptyList()
        }
        val wanted = ids()
        adapter.setItems(ArrayList(rows))
        check(adapter, wanted)
        if (adapter === companyAdapter) loadBranches()
        if (adapter === branchAdapter) loadObjects()
        onDataChanged()
        if (adapter === objectAdapter) onObjectsLoaded()
    }

    // Other names the filter dialogs use for the members above.
    val hostContext: Context get() = context
    fun refreshViews() = refreshData()
    fun setRefreshCallback(callback: () -> Unit) = setOnDataChangedListener(callback)
    fun setCompanyIds(ids: String) { savedCompanyIds = ids }
    fun setBranchIds(ids: String) { savedBranchIds = ids }
    fun getSelectedCompanyIds() = savedCompanyIds
    fun getSelectedBranchIds() = savedBranchIds
    fun setSelectedCompanyIds(ids: String) = selectCompanies(ids)
    fun setSelectedBranchIds(ids: String) = selectBranches(ids)
    fun setSelectionChanged(changed: Boolean) { dirty = changed }

    // ... and the names DeviceFilterDialog uses.
    val activity: Context get() = context
    fun setOnSelectionChangeListener(callback: () -> Unit) = setOnDataChangedListener(callback)
    fun showLoading(loading: Boolean) = setLoading(loading)
    fun showError(message: String) = showWarning(message)
    fun saveCompany(ids: String) { savedCompanyIds = ids }
    fun saveBranch(ids: String) { savedBranchIds = ids }
    fun saveVehicle(ids: String) { savedVehicleIds = ids }
    fun setCompany(ids: String) = selectCompanies(ids)
    fun setBranch(ids: String) = selectBranches(ids)
    fun setVehicle(ids: String) = selectVehicles(ids)

    // ... and the names DriverFilterDialog4 uses.
    fun refreshAdapters() = refreshData()
    fun refreshSelection(reload: Boolean) = refreshData()

    // ... and the names the tire filters use.
    fun setFilterChanged(changed: Boolean) { dirty = changed }
    fun getAllSelectedState(): FilterState = filterState

    // ... and the names OverSpeedFilterDialog uses.
    fun runOnSetup(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun resetState() = refreshData()
    fun showMessage(message: String) = showWarning(message)
    fun getChangeNotifier(): FilterState = filterState
    fun isCompanyChecked(): Boolean = isAllSelected()
    fun setRetainState(changed: Boolean) { dirty = changed }
    fun setRetainedCompanyId(ids: String) { savedCompanyIds = ids }
    fun setRetainedBranchId(ids: String) { savedBranchIds = ids }
    fun setRetainedObjectId(ids: String) { savedVehicleIds = ids }
    fun getSelectedCompanyId(): String = savedCompanyIds
    fun getSelectedBranchId(): String = savedBranchIds
    fun getSelectedObjectId(): String = savedVehicleIds
    fun setCompanyId(ids: String) = selectCompanies(ids)
    fun setBranchId(ids: String) = selectBranches(ids)
    fun setObjectId(ids: String) = selectVehicles(ids)

    // ... and the names DriverFilterDialog2 uses.
    fun refreshSelection() = refreshData()
    fun setAppliedCompanyIds(ids: String) { savedCompanyIds = ids }
    fun setAppliedBranchIds(ids: String) { savedBranchIds = ids }
    fun getAppliedCompanyIds() = savedCompanyIds
    fun getAppliedBranchIds() = savedBranchIds
    fun getCurrentCompanyIds() = savedCompanyIds
    fun getCurrentBranchIds() = savedBranchIds
    fun setCurrentCompanyIds(ids: String) = selectCompanies(ids)
    fun setCurrentBranchIds(ids: String) = selectBranches(ids)
    fun setCompanyChanged(changed: Boolean) { dirty = changed }
    fun setBranchChanged(changed: Boolean) { dirty = changed }

    // ... and the names AlertFilterDialog2 uses.
    fun getDialogContext(): Context = mContext
    fun setRefreshAction(action: () -> Unit) = setOnDataChangedListener(action)
    fun saveCompanyFilter(ids: String) { savedCompanyIds = ids }
    fun saveBranchFilter(ids: String) { savedBranchIds = ids }
    fun getCompanyState() = savedCompanyIds
    fun getBranchState() = savedBranchIds
    fun setCompanyState(ids: String) = selectCompanies(ids)
    fun setBranchState(ids: String) = selectBranches(ids)

    // ... and the names MaintenanceFilterDialog uses.
    fun setFirstLoad(firstLoad: Boolean) { dirty = firstLoad }
    fun isFirstLoad(): Boolean = dirty
    fun setAppliedVehicleIds(ids: String) { savedVehicleIds = ids }
    fun getAppliedVehicleIds() = savedVehicleIds
    fun setSelectedVehicleIds(ids: String) = selectVehicles(ids)
    fun prepareLists() = refreshData()
    fun setOnSelectionCountChanged(listener: () -> Unit) = setOnDataChangedListener(listener)

    // ... and the names FilterDialog3 uses.
    fun saveSelectedCompany(ids: String) { savedCompanyIds = ids }
    fun saveSelectedBranch(ids: String) { savedBranchIds = ids }
    fun saveSelectedVehicle(ids: String) { savedVehicleIds = ids }
    fun getSelectAllState(): FilterState = filterState

    // ... and the names AlertFilterDialog uses.
    fun refreshAll() = refreshData()
    fun setFiltersChanged(changed: Boolean) { dirty = changed }
    fun setCompanyName(ids: String) { savedCompanyIds = ids }
    fun setBranchName(ids: String) { savedBranchIds = ids }
    fun getCompanyId() = savedCompanyIds
    fun getBranchId() = savedBranchIds

    // ... and the names AlertTypeFilterDialog uses.
    fun setOnLoadedListener(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun refreshLists() = refreshData()
    fun setInitialLoad(changed: Boolean) { dirty = changed }
    fun setAppliedObjectIds(ids: String) { savedVehicleIds = ids }
    fun getAppliedObjectIds() = savedVehicleIds
    fun selectObjects(ids: String) = selectVehicles(ids)
    fun getCloseCallback(): CloseListener = closeListener
    fun hasDefaultSelection(): Boolean = isCloseNotificationEnabled

    // ... and the names DriverFilterDialog uses.
    fun setApplyFlag(changed: Boolean) { dirty = changed }

    // ... and the names of the live tracking filters; their object list is told after each load.
    private var onObjectsLoaded: () -> Unit = {}
    fun setOnVehicleDataLoaded(listener: () -> Unit) { onObjectsLoaded = listener }
    fun setOnObjectsLoadedListener(listener: () -> Unit) = setOnVehicleDataLoaded(listener)
    @JvmOverloads fun prepareFilter(reload: Boolean = false) = refreshData()
    fun refreshObjects() = refreshData()
    fun setSavedObject(ids: String) { savedVehicleIds = ids }
    fun getSavedObject(): String = savedVehicleIds

    // ... and the names ExpenseFilterDialog uses.
    fun setDefaultFilter(isDefault: Boolean) { isCloseNotificationEnabled = isDefault }
    fun setAppliedCompanyId(ids: String) { savedCompanyIds = ids }
    fun setAppliedBranchId(ids: String) { savedBranchIds = ids }
    fun setAppliedVehicleId(ids: String) { savedVehicleIds = ids }
    fun getAppliedCompanyId() = savedCompanyIds
    fun getAppliedBranchId() = savedBranchIds
    fun getAppliedVehicleId() = savedVehicleIds
    fun notifySelectionChanged() = refreshData()
    fun setOnSelectionChangedListener(listener: () -> Unit) = setOnDataChangedListener(listener)
    fun showProgress(loading: Boolean) = setLoading(loading)

    // ... and the names FilterDialog4 uses.
    fun setOnClearAction(action: () -> Unit) = setOnDataChangedListener(action)
    fun setPendingCompany(ids: String) { savedCompanyIds = ids }
    fun setPendingBranch(ids: String) { savedBranchIds = ids }
    fun setPendingVehicle(ids: String) { savedVehicleIds = ids }
}
