package app.fleet.ui

import androidx.fragment.app.FragmentActivity
import welratec.trakzee.models.TooltipBean

/** The vehicle filter that the application keeps for its activities; it keeps none of them, as it outlives each. */
class ActivityFilterDialog(activity: FragmentActivity) {
    /**
     * A screen that shows the followed vehicle on its map: told when the followed vehicle's
     * tooltip is picked.
     */
    interface MapControllerListener {
        fun onTooltipSelected(tooltip: TooltipBean?)
    }

    /** The followed vehicle's id, 0 while none is followed. */
    var vehicleId = 0
        private set
    var vehicleNumber: String? = null
        private set
    private var selectedTooltip: TooltipBean? = null
    private var tooltipList = ArrayList<TooltipBean>()
    private var mapControllerListener: MapControllerListener? = null

    fun setMapControllerListener(listener: MapControllerListener?) {
        mapControllerListener = listener
    }

    fun selectedTooltip(): TooltipBean? = selectedTooltip

    fun tooltipList(): ArrayList<TooltipBean> = tooltipList

    /** Follows the tooltip's vehicle with the positions seen so far, and tells the map screen. */
    fun showTooltip(tooltip: TooltipBean?, list: ArrayList<TooltipBean>) {
        val info = tooltip?.vehicleInfo ?: return
        vehicleId = info.vehicleId
        vehicleNumber = info.vehicleName
        selectedTooltip = tooltip
        tooltipList = ArrayList(list)
        mapControllerListener?.onTooltipSelected(tooltip)
    }

    /** Stops following: no vehicle is followed any more. */
    fun unfollowVehicle(tooltip: TooltipBean?, list: ArrayList<TooltipBean>) {
        vehicleId = 0
        vehicleNumber = null
        selectedTooltip = null
        tooltipList.clear()
    }
}
