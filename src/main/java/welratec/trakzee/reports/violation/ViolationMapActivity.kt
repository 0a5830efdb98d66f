/*
 * Shows where one violation happened on a map. onCreate only sets up the toolbar with a fixed
 * location title. setupMap reads the ViolationDetailItem from the intent, centres the
 * camera on it and adds a marker from AlertIconResolver. It then fills the info panel with the
 * location, event type, and date and time.
 */
package welratec.trakzee.reports.violation

import android.os.Bundle
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import util.AlertIconResolver
import ui.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.ViolationDetailItem
import xf.BaseActivity

class ViolationMapActivity : BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var violationDetailItem: ViolationDetailItem

    override fun getMapContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initToolbar()
        showBackButton()
        setActionBarTitleText(getString(R.string.location))
    }

    override fun setupMap() {
        try {
            // The lateinit field is set here, just before it is used, and a failed cast is caught
            // below and only printed.
            violationDetailItem = intent.getSerializableExtra("violationDetailData") as ViolationDetailItem
            moveCamera(violationDetailItem.lat, violationDetailItem.lon)
            violationDetailItem.apply {
                addMarker(
                    LatLng(lat, lon),
                    AlertIconResolver(this@ViolationMapActivity).getMarkerBitmap(R.drawable.ic_report_map_icon)
                )
                binding.panelMapInfo.tvLocation.text = location
                binding.panelMapInfo.tvDuration.text = duration
                // The label becomes the event type caption followed by a dash; for example, a
                // caption of Event Type shows as "Event Type - ".
                binding.panelMapInfo.tvLabel.text = "${getString(R.string.event_type)} - "
                binding.panelMapInfo.tvDuration.text = eventType
                binding.panelMapInfo.tvDateTime.text = "$date $time"

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
