package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import welratec.trakzee.main.LoginActivity

/** Connection checks and the sign-out that screens fall back on without one. */
object NetworkUtils {
    /** Whether the device has a connection to reach the server with. */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Forgets the signed-in user and opens login as the only screen. */
    fun logout(activity: Activity) {
        AppPreferences(activity).clearSession()
        activity.startActivity(
            Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }

    // Other names the screens use for the connection check.
    fun isNetworkAvailable(context: Context): Boolean = isNetworkConnected(context)
    fun isConnected(context: Context): Boolean = isNetworkConnected(context)
    fun isOnline(context: Context): Boolean = isNetworkConnected(context)

    /** The object as the over-speed filter reaches it (NetworkUtils.instance). */
    @JvmField
    val instance = this
}
