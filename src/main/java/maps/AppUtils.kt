package maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.sqrt

/** Map helpers shared by the map screens. */
object AppUtils {

    /** The square around a circle of [radius] metres at [center]: its corners lie radius × √2 away, north-east and south-west. */
    @JvmStatic
    fun getBounds(center: LatLng, radius: Double): LatLngBounds {
        val northEast = SphericalUtil.computeOffset(center, radius * sqrt(2.0), 45.0)
        val southWest = SphericalUtil.computeOffset(center, radius * sqrt(2.0), 225.0)
        return LatLngBounds(southWest, northEast)
    }
}
