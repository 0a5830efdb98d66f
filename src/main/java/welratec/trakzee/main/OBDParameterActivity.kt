/*
 * Shows a vehicle's OBD parameters and health-issue summary. On create, init reads the TooltipBean
 * from the intent, wires a draggable parameter list and an icon grid, sends the health-issue
 * request and then observes the view model. The response fills the error-count card, which opens
 * ErrorCodeListActivity, plus the parameter list and icon grid. When the list selection changes,
 * the chosen codes go to the view model as a comma-separated filter. The view model's events hide
 * the loader and show error dialogs.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.api.ApiResponse
import app.fleet.ui.BaseActivity

import com.eagleeye.gps.R

import io.reactivex.schedulers.Schedulers
import errors.ErrorDialogHelper
import filter.ObdParameterAdapter
import filter.ObdParameterIconAdapter

import io.reactivex.android.schedulers.AndroidSchedulers

import viewmodel.TooltipViewModel

import ui.binding.ActivityObdParameterBinding

import welratec.trakzee.main.healthissue.ErrorCodeListActivity
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.ObdData
import welratec.trakzee.models.TooltipBean

import touch.ItemTouchCallback
import touch.ItemTouchListener

import network.ApiCallback
import api.ApiParams as RequestParams
import result.ResultState

class OBDParameterActivity : BaseActivity<ActivityObdParameterBinding>(
    ActivityObdParameterBinding::inflate
), ItemTouchListener {
    /**
     * Assigned in init before loadHealthIssues reads its vehicle id.
     */
    private lateinit var tooltipBean: TooltipBean
    private lateinit var adapter: ObdParameterAdapter
    private lateinit var adapter2: ObdParameterIconAdapter
    private val viewModel: TooltipViewModel by viewModels()
    /**
     * Null until init attaches it; onStartDrag depends on it.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    private fun init() {
        initToolbar()
        showBackButton()
        setActionBarTitle(getString(R.string.obd_parameter))
        intent?.let {
            // Callers must supply this extra, because a null result fails the non-null cast.
            tooltipBean = it.getSerializableExtra("ObdParameterItem") as TooltipBean
            // An optional title replaces the default title set just above.
            it.getStringExtra("ObdParameterTitle")?.let { title -> setActionBarTitle(title) }
        }

        adapter = ObdParameterAdapter(this, this)
        binding.rvObdParameters.adapter = adapter
        adapter.setOnCodeFilterChanged { selectedItems ->
            updateCodeFilter(selectedItems)
        }

        // Attaching the helper to this list lets drags requested through onStartDrag act on its
        // rows.
        val callback = ItemTouchCallback(adapter)
        itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper?.attachToRecyclerView(binding.rvObdParameters)

        adapter2 = ObdParameterIconAdapter(this)
        // Icons are laid out six per row.
        binding.rvObdIcons.layoutManager = GridLayoutManager(this, 6)
        binding.rvObdIcons.setAdapter(adapter2)

        loadHealthIssues()
        viewModel.resultState.observe(this) { onViewModelEvent(it) }
    }

    private fun loadHealthIssues() {
        // With location off, the session is reset and no request is sent.
        if (!isLocationEnabled()) {
            resetSession()
            return
        }

        showLoader()
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // callbacks can touch views; a null vehicleInfo or vehicleId throws at the !! before any
        // request.
        getApiService().getHealthIssues(
            RequestParams.create(
                "vehicle_id" to tooltipBean.vehicleInfo?.vehicleId!!,
                "user_id" to prefs.userId,
                "project_id" to prefs.projectId,
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<HealthIssueItem>>(this) {
                override fun onSuccess(response: ApiResponse<HealthIssueItem>) {
                    // The card is shown first and hidden again only when healthIssue exists with
                    // null errors; if data or healthIssue is null, it stays visible with its
                    // previous text.
                    binding.healthIssueCard.isVisible = true
                    val item = response.data
                    if (item != null) {
                        item.healthIssue?.let { data ->
                            if (data.errors != null) {
                                binding.tvTotalErrors.text = data.total.toString()
                                binding.healthIssueCard.setOnClickListener {
                                    this@OBDParameterActivity.startActivity(
                                        Intent(
                                            this@OBDParameterActivity,
                                            ErrorCodeListActivity::class.java
                                        ).putExtra(
                                            "healthIssue", item
                                        )
                                    )
                                }
                            } else {
                                binding.healthIssueCard.isGone = true
                            }
                        }
                    }

                    // Missing obdData yields an empty list, which is copied into a list typed with
                    // nullable elements for setItems.
                    val obdList: ArrayList<ObdData> = item?.obdData ?: arrayListOf()
                    val newList = ArrayList<ObdData?>()
                    newList.addAll(obdList)
                    adapter.setItems(newList)
                    // Hide the icon grid when no icons came back
                    item?.obdParametersIcon?.let { adapter2.setIcons(it) }
                        ?: run { binding.rvObdIcons.isGone = true }
                }

                // After the base error handling, both the card and its group are hidden.
                override fun onError(t: Throwable) {
                    super.onError(t)
                    binding.healthIssueCard.isGone = true
                    binding.healthIssueGroup.isGone = true
                }
            })
    }

    private fun updateCodeFilter(list: ArrayList<ObdData>) {
        // Join the codes into a comma-separated string
        val codes = list.map { it.code }.joinToString(",")
        viewModel.setCodeFilter(codes)
    }

    private fun onViewModelEvent(state: ResultState<*>?) {
        // Every state, null included, hides the loader, but only Error shows a dialog.
        hideLoader()
        when (state) {
            is ResultState.Success<*> -> {}
            is ResultState.Error -> ErrorDialogHelper.showError(state, this)
            else -> {}
        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Does nothing if init has not created the helper yet.
        itemTouchHelper?.startDrag(viewHolder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init runs after super.onCreate.
        init()
    }
}
