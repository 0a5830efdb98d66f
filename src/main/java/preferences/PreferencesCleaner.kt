package preferences

import android.content.Context
import utils.AppPreferences

/** A full logout: every saved setting goes except the device id. */
class PreferencesCleaner(private val context: Context) {
    fun clearPrefs() {
        AppPreferences(context).clearData()
    }
}
