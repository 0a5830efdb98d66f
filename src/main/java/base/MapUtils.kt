package base

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import common.BaseMapActivity

/** Map helpers the screens call with their activity. */
object MapUtils {
    fun addMarker(activity: BaseMapActivity<*>, position: LatLng, icon: Bitmap): Any? =
        activity.addMarker(position, icon)
}
