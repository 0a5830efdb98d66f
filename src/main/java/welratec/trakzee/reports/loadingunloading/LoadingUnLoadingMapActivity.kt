/*
 * Shows one loading or unloading event on a map. onCreate prepares the default map and its options
 * after super.onCreate. The setupMap override reads the event item from the intent, picks an icon
 * from the event type, centers the map, drops a marker and fills the detail views.
 */
package welratec.trakzee.reports.loadingunloading

import android.os.Bundle
import base.BaseActivity
import binding.ActivityLoadingUnloadingDetailMapBinding
import com.eagleeye.gps.R
import com.google.android.gms.maps.model.LatLng
import util.AlertIconResolver
import java.util.Locale
import welratec.trakzee.models.LoadingUnloadingDetailItem

class LoadingUnLoadingMapActivity : BaseActivity<ActivityLoadingUnloadingDetailMapBinding>(LoadingUnLoadingBindingInflater) {

    override fun getMapContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeDefaultMap()
        initializeMapOptions()
    }

    override fun setupMap() {
        try {
            val item =
                intent.getSerializableExtra("loadingUnloadingDetail") as LoadingUnloadingDetailItem
            val title = getString(R.string.loading_unloading_detail_label)
            setToolbarTitle(title)
            val iconResolver = AlertIconResolver(this)
            // Lowercasing with Locale.ENGLISH keeps the comparison stable in locales such as
            // Turkish, so "LOADING" matches; any other value, such as "Unloading", passes false to
            // the icon resolver.
            val eventValue = item.event.lowercase(Locale.ENGLISH)
            val isLoadingEvent = eventValue == "loading"
            val bitmap = iconResolver.getLoadingUnloadingIcon(isLoadingEvent)

            // The same bitmap serves as the map marker and as the ivEvent image.
            setMapLocation(item.lat, item.lon)
            addMarker(
                LatLng(
                    item.lat, item.lon
                ), bitmap)

            getBinding().tvEventStart.text = item.eventStart
            getBinding().tvLocation.text = item.location
            getBinding().tvEvent.text = item.event
            getBinding().ivEvent.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
