package base

import android.graphics.Bitmap
import com.google.android.gms.maps.model.LatLng
import common.BaseMapActivity

/** Map helpers the screens call with their activity. */
object MapUtils {
    /** The marker (the map is ready once a screen adds markers); a tag goes with its taps. */
    fun addMarker(activity: BaseMapActivity<*>, position: LatLng, icon: Bitmap, tag: Any? = null): Any =
        activity.addMarker(position, icon)!!.also { marker -> if (tag != null) activity.tagMarker(marker, tag) }
}
