/*
 * Shows one e-lock status record on a map. The record is read from the launching intent, the map
 * is centred on its coordinates with a report marker, and the top panel shows its location,
 * battery level, date and time, and lock state. setupMap reads the intent extra, so every field
 * shown depends on that extra being present and castable. onCreate only prepares the toolbar and
 * title.
 */
package welratec.trakzee.reports.elockstatus

import android.os.Bundle
import base.BaseActivity
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import ui.binding.ActivityStoppageMapBinding
import extensions.setVisible
import welratec.trakzee.models.ElockStatusItem
import util.AlertIconResolver

class ElockStatusMapActivity :
    BaseActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Set only inside setupMap's try block, so nothing else should read it before that block has
     * succeeded.
     */
    private lateinit var elockStatusItem: ElockStatusItem


    override fun getMapContainerId(): Int {
        return com.eagleeye.gps.R.id.mapContainer
    }

    override fun setupMap() {

        try {
            elockStatusItem = intent.getSerializableExtra("elockStatusItem") as ElockStatusItem
            moveToLocation(elockStatusItem.lat, elockStatusItem.lon)
            addMarker(
                LatLng(elockStatusItem.lat, elockStatusItem.lon),
                AlertIconResolver(this).resolve(com.eagleeye.gps.R.drawable.ic_report_map_icon),
            )

            binding.layTop.apply {
                tvLocation.text = elockStatusItem.location
                tvBatteryLabel.text = getString(R.string.battery_status) + " - "
                // For a batteryStatus of 85 this shows "85 % ", which follows the " - " separator
                // in the label.
                tvBattery.text = "${elockStatusItem.batteryStatus} % "

                tvDateTime.text = "${elockStatusItem.date} ${elockStatusItem.time}"

                ivStoppage.setVisible(true)
                // A value of 0 shows the locked icon and 1 shows the unlocked icon. Any other
                // value clears the image but leaves the view visible.
                when (elockStatusItem.lockStatus) {
                    0 -> {
                        ivStoppage.setImageResource(com.eagleeye.gps.R.drawable.ic_elock_detail_lock)

                    }

                    1 -> {
                        ivStoppage.setImageResource(com.eagleeye.gps.R.drawable.ic_unlock_status)

                    }

                    else -> {
                        ivStoppage.setImageBitmap(null)
                    }
                }
            }
        } catch (e: Exception) {
            // A missing extra or a failed cast lands here and is only logged. The screen stays
            // open with the map not moved and with no marker or details.
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        setActionBarTitleText(getString(R.string.location))
    }
}
