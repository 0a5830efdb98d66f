package hl

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.MobileServiceApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.PlaybackSettingItem

/**
 * The playback screen's settings: loaded from the server for the signed-in user when the view
 * model is made, and saved back; a saved setting becomes the loaded one.
 */
class PlaybackViewModel(application: Application) : AndroidViewModel(application) {
    private val prefs = AppPreferences(application)
    private val api: MobileServiceApi
        get() = ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)

    private val playbackSetting = MutableLiveData<PlaybackSettingItem>()
    private val saveSettingResult = MutableLiveData<ResultState<Any>>()

    init {
        viewModelScope.launch {
            val state = ResultState.of { api.getPlaybackSetting(prefs.userId) }
            if (state is ResultState.Success) playbackSetting.value = state.data
        }
    }

    fun getPlaybackSetting(): LiveData<PlaybackSettingItem> = playbackSetting

    fun getSaveSettingResult(): LiveData<ResultState<Any>> = saveSettingResult

    /** Saves the setting as the dialog changed it; the load events count only where they are shown. */
    fun savePlaybackSetting(isLoadVisible: Boolean) {
        val item = playbackSetting.value ?: return
        val body = Gson().toJsonTree(item).asJsonObject.apply {
            addProperty("user_id", prefs.userId)
            addProperty("showLoad", item.showLoad && isLoadVisible)
        }
        viewModelScope.launch {
            val state = ResultState.of { api.savePlaybackSetting(body) }
            if (state is ResultState.Success) playbackSetting.value = item
            saveSettingResult.value = state
        }
    }
}
