package appdata

import android.content.Context

/** Removes what the signed-in user left in the app's cache. */
class AppDataCleaner(private val context: Context) {
    fun clearAppData() {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
