/*
 * Provides a settings dialog for map playback filters. It loads the saved PlaybackSettingItem from
 * the activity-scoped PlaybackViewModel, mirrors its flags onto switches, and opens three child
 * pickers for stoppage, idle and speed. Switch changes and picker callbacks edit selectedItem in
 * place and forward the change to a FilterListener so the map can react at once. On back,
 * selectedItem is compared with a copy taken at load: if they differ the view model saves it and
 * the dialog closes only after a successful save result, otherwise it closes directly. Dismissing
 * pushes the current speed, and the idle value once one is set, to the listener.
 */
package app.fleet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import ui.binding.PlaybackFilterBinding
import com.eagleeye.gps.R
import errors.ErrorDialogHelper
import hl.PlaybackViewModel
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.models.PlaybackSettingItem
import result.ResultState

/**
 * The Context must be a PlaybackActivity, because init casts it and would throw ClassCastException
 * otherwise; speedUnit is appended to the speed label and passed to the speed picker.
 */
class PlaybackFilterDialog(
    activity: Context,
    themeResIdIdle: Int,
    private val speedUnit: String
) :
    AppCompatDialog(activity, themeResIdIdle),
    StoppageDialog2.StoppageSelectListener, StoppageDialog.StoppageListener,
    SpeedFilterDialog.SpeedSelectListener,
    CompoundButton.OnCheckedChangeListener
{

    private val binding: PlaybackFilterBinding
    private val activity: PlaybackActivity
    private val viewModel: PlaybackViewModel

    private var listener: FilterListener? = null
    // Idle minutes as text from R.array.stoppage; empty means none chosen yet, and dismiss then
    // skips onIdleFilterChanged.
    private var idleFilterValue = ""
    // Stays empty until a speed is applied; the closing paths switch swNoSpeed off while it is
    // still empty.
    private var speedValue = ""
    // True gives the ">= " label and speedType 1, false gives "<= " and speedType 0.
    private var showSpeedAbove = true
    // Snapshot taken at load, compared by equality with the live selectedItem in onBackPressed to
    // decide whether a save is needed.
    private var originalItem: PlaybackSettingItem? = null
    private var selectedItem: PlaybackSettingItem? = null
    // Mirrors swNoSpeed; while false the speed label is kept blank.
    private var speedShow: Boolean = false

    private var dialogStopage = StoppageDialog2(
        activity,
        R.style.FullScreenDialogFilter, 0
    )
    private var dialogIdle = StoppageDialog(
        activity,
        R.style.FullScreenDialogFilter,
        0
    )
    private lateinit var speedFilterDialog: SpeedFilterDialog
    // Passed to savePlaybackSetting when the edited settings are saved.
    private var isLoadVisible: Boolean = false

    interface FilterListener {
        fun onSpeedFilterChanged(showSpeed: Boolean, buttonClicked: Boolean, speed: String)
        fun onStoppageFilterChanged(i: Int, showStoppage: Boolean)
        fun onShowRouteChanged(isChecked: Boolean)
        fun onShowInactiveChanged(isChecked: Boolean)
        fun onShowDataPointsChanged(isChecked: Boolean)
        fun onIdleFilterChanged(isChecked: Boolean, i: Int)
        fun onShowAlertChanged(isChecked: Boolean)
        fun onShowTollChanged(isChecked: Boolean)
        fun onShowLoadChanged(isChecked: Boolean)
    }

    init {
        binding = PlaybackFilterBinding.inflate(LayoutInflater.from(activity))
        this.activity = activity as PlaybackActivity
        setContentView(binding.root)
        // Scoped to the activity, so the dialog shares the activity's PlaybackViewModel instance
        // and its LiveData.
        viewModel = ViewModelProvider(this.activity).get(PlaybackViewModel::class.java)

        dialogStopage.setStoppageListener(this)
        dialogIdle.setStoppageIntegration(this)
        speedFilterDialog = SpeedFilterDialog(
            activity,
            R.style.FullScreenDialogFilter,
            speedUnit
        )
        speedFilterDialog.setSpeedListener(this)
        binding.toolbarLayout.toolbar.setTitle(activity.getString(R.string.SETTINGS))

        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.swNoSpeed.isChecked = false
        }

        // The switch listeners are registered after this observer, so a value delivered during
        // registration sets the switches silently, while later deliveries also run
        // onCheckedChanged.
        viewModel.getPlaybackSetting().observe(this.activity) { item ->
            selectedItem = item
            // A separate copy, so the in-place edits to selectedItem do not also change the
            // snapshot.
            originalItem = item?.copy()
            binding.swShowStoppage.isChecked = item.showStoppage
            binding.swNoSpeed.isChecked = item.applySpeed
            speedShow = item.applySpeed
            binding.swShowIdle.isChecked = item.showIdle
            binding.swShowAlert.isChecked = item.showAlert
            binding.swShowInactive.isChecked = item.showInactive
            binding.swShowRoute.isChecked = item.showRoute
            binding.swShowDataPoints.isChecked = item.showdatapoints
            binding.swShowTollInfo.isChecked = item.showToll
            binding.swShowLoad.isChecked = item.showLoad
            // Stored minutes become a picker index, for example stoppage 15 gives index 3;
            // onStoppageSelected then reads entry 3 of R.array.stoppage and writes that entry back
            // into the item.
            val stoppage1 = item.stoppage / 5
            dialogStopage.setSelectedStoppage(stoppage1)
            onStoppageSelected(stoppage1)
            val idle1 = item.idle / 5
            dialogIdle.setSelectedStoppage(idle1)
            onStoppageChosen(idle1)
            // For example speed 40 gives 8, so position 7 is checked in the speed picker.
            val speed1 = item.speed / 5
            speedFilterDialog.setCheckedPosition(speed1 - 1)
            speedFilterDialog.selectTab(item.speedType)
            // A non-zero speedType selects the ">= " mode.
            onSpeedSelected(item.speedType != 0, item.speed.toString())
        }

        binding.swShowStoppage.setOnCheckedChangeListener(this)
        binding.swShowAlert.setOnCheckedChangeListener(this)
        binding.swShowIdle.setOnCheckedChangeListener(this)
        binding.swShowInactive.setOnCheckedChangeListener(this)
        binding.swShowRoute.setOnCheckedChangeListener(this)
        binding.swNoSpeed.setOnCheckedChangeListener(this)
        binding.swShowDataPoints.setOnCheckedChangeListener(this)
        binding.swShowTollInfo.setOnCheckedChangeListener(this)
        binding.swShowLoad.setOnCheckedChangeListener(this)
        binding.viewStoppage.setOnClickListener { showPickerForView(it) }
        binding.viewSelectIdle.setOnClickListener { showPickerForView(it) }
        binding.viewSpeed.setOnClickListener { showPickerForView(it) }

        // On success the dialog closes. On error it stays open with the error shown, so pressing
        // back again retries the save.
        viewModel.getSaveSettingResult().observe(this.activity) {
            this.activity.hideProgressDialog()
            if (it is ResultState.Success) {
                if (speedValue == "") binding.swNoSpeed.isChecked = false
                dismiss()
                // Calls the base implementation directly, so the overridden onBackPressed, which
                // would start another save, is not re-entered.
                super.onBackPressed()
            } else if (it is ResultState.Error) {
                ErrorDialogHelper.showError(it, this.activity)
            }
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    // Integer division truncates toward zero. For 42: lower 40, upper 45, 2 > 3 is false, giving
    // 40. For 43: 3 > 2 is true, giving 45. The two distances always sum to 5, so ties cannot
    // occur.
    private fun roundToNearestFive(stoppage: Int): Int {
        val lower = (stoppage / 5) * 5
        val upper = lower + 5

        return if (stoppage - lower > upper - stoppage) upper else lower
    }

    // Views other than the three picker rows return without showing anything.
    fun showPickerForView(view: View) {
        val dialogToShow = when (view.id) {
            R.id.viewSpeed -> speedFilterDialog
            R.id.viewStoppage -> dialogStopage
            R.id.viewSelectIdle -> dialogIdle
            else -> return
        }

        dialogToShow.show()
    }

    fun setFilterListener(clickIntegration: FilterListener) {
        listener = clickIntegration
    }

    // The picker is positioned at the rounded value, but the label and speedValue keep the exact
    // value. For example sp 42 checks the "40" entry yet shows ">= 42". If the rounded value is
    // not in R.array.speed, indexOf gives -1 and no position is checked.
    fun setSpeedFilter(sp: Int) {
        val arr = context.resources.getStringArray(R.array.speed)
        val pos = arr.indexOf(roundToNearestFive(sp).toString())
        speedFilterDialog.setCheckedPosition(pos)
        speedValue = sp.toString()
        val speedFilterString = if (showSpeedAbove) ">= " else "<= "
        binding.tvSpeed.text =
            if (!speedShow) "" else "$speedFilterString$sp $speedUnit"
    }

    fun setLoadEventVisible(isVisible: Boolean) {
        binding.groupLoadEvent.visibility = if (isVisible) View.VISIBLE else View.GONE
        isLoadVisible = isVisible
    }

    // Every closing path ends here. The speed state is reported even when the filter is off, while
    // the idle value is reported only once idleFilterValue is non-empty.
    override fun dismiss() {
        super.dismiss()
        listener?.let {
            it.onSpeedFilterChanged(speedShow, showSpeedAbove, speedValue)
        }
        if (listener != null && idleFilterValue != "") {
            listener?.onIdleFilterChanged(binding.swShowIdle.isChecked, idleFilterValue.toInt())
        }
    }

    // speed must be numeric text, since toInt throws on anything else, including an empty string.
    override fun onSpeedSelected(buttonClicked: Boolean, speed: String) {
        this.showSpeedAbove = buttonClicked
        this.speedValue = speed
        selectedItem?.speed = speed.toInt()
        selectedItem?.speedType = if (buttonClicked) 1 else 0
        val speedFilterString = if (buttonClicked) ">= " else "<= "
        binding.tvSpeed.text = if (!speedShow) "" else "$speedFilterString$speed $speedUnit"
    }

    // When there are edits, the dialog stays open until the save result observer closes it, and
    // the activity is told the configuration changed.
    override fun onBackPressed() {
        if (originalItem != selectedItem) {
            activity.setConfigChanged(true)
            viewModel.savePlaybackSetting(isLoadVisible)
            activity.showProgressDialog()
        } else {
            if (speedValue == "") binding.swNoSpeed.isChecked = false
            dismiss()
            super.onBackPressed()
            activity.setConfigChanged(false)
        }
    }

    // Each switch writes its flag into selectedItem first, so the back-press comparison sees the
    // change even when no listener is set.
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.swNoSpeed -> {
                // Turning speed on from off resets the stored speed to the activity's default
                // rather than keeping an old value.
                if (isChecked && selectedItem?.applySpeed == false) selectedItem?.speed = PlaybackActivity.getInstance().defaultSpeed
                selectedItem?.applySpeed = isChecked
                speedShow = isChecked
                if (!isChecked) {
                    speedFilterDialog.setCheckedPosition(-1)
                    binding.tvSpeed.text = ""
                } else {
                    // This only updates the picker, the label and speedValue; selectedItem.speed
                    // was set just above.
                    setSpeedFilter(PlaybackActivity.getInstance().defaultSpeed)
                }
                binding.groupSpeedFilter.visibility = if (speedShow) View.VISIBLE else View.GONE
                // Only switching off is reported immediately; the on state reaches the listener
                // through dismiss.
                if ((listener != null) and !speedShow) {
                    listener?.onSpeedFilterChanged(false, showSpeedAbove, speedValue)
                }
            }

            R.id.swShowStoppage -> {
                selectedItem?.showStoppage = isChecked
                binding.groupStoppageFilter.visibility = if (isChecked) View.VISIBLE else View.GONE
                if ((listener != null) and (selectedItem != null)) {
                    selectedItem?.let {
                        listener?.onStoppageFilterChanged(it.stoppage, it.showStoppage)
                    }
                }
            }

            // The listener is not called here; the idle state is reported by dismiss. The filter
            // row's visibility and the "0" default are applied only when a listener is set.
            R.id.swShowIdle -> {
                selectedItem?.showIdle = isChecked
                if (listener != null) {
                    if (binding.swShowIdle.isChecked) {
                        binding.groupIdleFilter.visibility = View.VISIBLE
                    } else {
                        binding.groupIdleFilter.visibility = View.GONE
                    }
                    if (idleFilterValue == "") {
                        idleFilterValue = "0"
                    }
                }
            }

            R.id.swShowAlert -> {
                selectedItem?.showAlert = isChecked
                if (listener != null) {
                    listener?.onShowAlertChanged(binding.swShowAlert.isChecked)
                }
            }

            R.id.swShowInactive -> {
                selectedItem?.showInactive = isChecked
                if (listener != null) {
                    listener?.onShowInactiveChanged(binding.swShowInactive.isChecked)
                }
            }

            R.id.swShowRoute -> {
                selectedItem?.showRoute = isChecked
                if (listener != null) {
                    listener?.onShowRouteChanged(binding.swShowRoute.isChecked)
                }
            }

            R.id.swShowDataPoints -> {
                selectedItem?.showdatapoints = isChecked
                if (listener != null) {
                    listener?.onShowDataPointsChanged(binding.swShowDataPoints.isChecked)
                }
            }

            R.id.swShowTollInfo -> {
                selectedItem?.showToll = isChecked
                if (listener != null) {
                    listener?.onShowTollChanged(binding.swShowTollInfo.isChecked)
                }
            }

            R.id.swShowLoad -> {
                selectedItem?.showLoad = isChecked
                if (listener != null) {
                    listener?.onShowLoadChanged(binding.swShowLoad.isChecked)
                }
            }
        }
    }

    // The index from the idle picker selects an entry of R.array.stoppage; an index outside the
    // array throws, and a non-numeric entry makes toInt throw.
    override fun onStoppageChosen(stoppage: Int) {
        val stoppageString = context.resources.getStringArray(R.array.stoppage)[stoppage]
        idleFilterValue = stoppageString
        selectedItem?.idle = idleFilterValue.toInt()
        binding.tvIdle.text =
            " >= $idleFilterValue ${context.getString(R.string.min)}"
    }

    // Writes the chosen minutes into selectedItem, then reports them to the listener together with
    // the current showStoppage flag.
    override fun onStoppageSelected(stoppage: Int) {
        val stoppageString = context.resources.getStringArray(R.array.stoppage)[stoppage]
        selectedItem?.stoppage = stoppageString.toInt()
        binding.tvStoppage.text =
            " >= $stoppageString ${context.getString(R.string.min)}"
        if (listener != null) {
            if (selectedItem != null) {
                val showStoppage = selectedItem!!.showStoppage
                listener?.onStoppageFilterChanged(
                    context.resources.getStringArray(R.array.stoppage)[stoppage].toInt(),
                    showStoppage
                )
            }
        }
    }
}
