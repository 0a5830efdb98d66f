package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import result.ResultState

/**
 * A vehicle's tooltip state shared by its screens: the outcome of the tooltip's requests, and the
 * OBD parameter codes the user filters by (comma-separated).
 */
class TooltipViewModel(application: Application) : AndroidViewModel(application) {
    /** Holds null until a request reports, so a screen that observes it is told at once. */
    private val state = MutableLiveData<ResultState<Any>?>(null)
    private val codeFilter = MutableLiveData<String>()

    val resultState: LiveData<ResultState<Any>?>
        get() = state

    fun getCodeFilter(): LiveData<String> = codeFilter

    fun setCodeFilter(codes: String) {
        codeFilter.value = codes
    }
}
