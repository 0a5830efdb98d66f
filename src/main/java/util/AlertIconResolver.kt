package util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R

/**
 * Finds the icon that a report row shows for an alert type, a port, an expense category, a menu entry or a vehicle status. This
 * build has no per-type art: every name gets the one report icon placeholder.
 */
class AlertIconResolver(private val context: Context) {

    fun iconFor(type: String?): Int = R.drawable.ic_report_icon

    fun getIconRes(name: String?): Int = iconFor(name)

    fun getDrawableRes(name: String?): Int = iconFor(name)

    fun getStatusIconRes(vehicleType: String?, status: String?): Int = iconFor(status)

    fun getIcon(name: String?): Drawable? = ContextCompat.getDrawable(context, getIconRes(name))

    companion object {
        fun resolve(context: Context): AlertIconResolver = AlertIconResolver(context)

        fun getInstance(context: Context): AlertIconResolver = resolve(context)
    }
}
