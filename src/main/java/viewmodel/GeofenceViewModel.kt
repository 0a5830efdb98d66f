package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.GeofenceDataBean

/** The geofences a screen draws, loaded from the local tables. */
class GeofenceViewModel : ViewModel() {
    val geofences = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
