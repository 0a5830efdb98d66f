package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.AddConditionItem

/** The condition the condition picker adds, handed to the schedule screen that observes it. */
class ConditionViewModel : ViewModel() {
    private val liveData = MutableLiveData<AddConditionItem>()

    fun getLiveData(): MutableLiveData<AddConditionItem> = liveData
}
