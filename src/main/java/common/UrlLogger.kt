package common

import android.util.Log

/** Writes a URL that a screen asks to the debug log. */
object UrlLogger {
    fun log(url: String) {
        Log.d("UrlLogger", url)
    }
}
