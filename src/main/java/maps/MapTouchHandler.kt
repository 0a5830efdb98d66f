package maps

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Tells its listener when the user touches the map (drags it away from the vehicle). */
class MapTouchHandler(listener: MapTouchListener) {
    interface MapTouchListener {
        fun onMapTouched()
    }

    private val onTouch = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_MOVE) listener.onMapTouched()
        false
    }

    /** Listens on the map's view; the map still gets every touch. */
    @SuppressLint("ClickableViewAccessibility")
    fun attach(mapView: View) = mapView.setOnTouchListener(onTouch)
}
