package maps

import com.google.android.gms.maps.model.LatLng

/** Tells its listener where the camera went each time the screen moves it to a place. */
class MapCameraHandler(private val listener: MapCameraListener) {
    interface MapCameraListener {
        fun onCameraMoved(target: LatLng)
    }

    fun moved(target: LatLng) = listener.onCameraMoved(target)
}
