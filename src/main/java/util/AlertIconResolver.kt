package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.annotation.DrawableRes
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

        /** A drawable of the app as a marker bitmap. */
        fun getMarkerIcon(context: Context, @DrawableRes res: Int): Bitmap = AlertIconResolver(context).getMarkerBitmap(res)
    }

    /** A drawable of the app as a marker bitmap, at the drawable's own size. */
    fun getMarkerBitmap(@DrawableRes res: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, res)!!
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /** A round stop marker with its number written on it. */
    fun createMarkerBitmap(label: String?): Bitmap {
        val bitmap = getMarkerBitmap(R.drawable.bg_playback_stoppage)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textAlign = Paint.Align.CENTER
            textSize = bitmap.height / 2f
        }
        Canvas(bitmap).drawText(label ?: "", bitmap.width / 2f, bitmap.height * 0.65f, paint)
        return bitmap
    }

    /** The marker of a path's "start" or of its end (any other name). */
    fun getNamedIcon(name: String): Bitmap =
        getMarkerBitmap(if (name == "start") R.drawable.ic_trip_start else R.drawable.ic_trip_end)

    fun getLoadingUnloadingIcon(isLoading: Boolean): Bitmap =
        getMarkerBitmap(if (isLoading) R.drawable.ic_loading else R.drawable.ic_unloading)

    fun getIconFor(label: String?): Bitmap = createMarkerBitmap(label)

    fun resolve(@DrawableRes res: Int): Bitmap = getMarkerBitmap(res)

    fun getMarkerIcon(name: String): Bitmap = getNamedIcon(name)

    /** A fill or drain event's icon with its value written under it in the event's colour. */
    fun createMarkerBitmap(@DrawableRes res: Int, label: String?, @androidx.annotation.ColorRes color: Int): Bitmap {
        val icon = getMarkerBitmap(res)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = ContextCompat.getColor(context, color)
            textAlign = Paint.Align.CENTER
            textSize = icon.height / 2f
        }
        val bitmap = Bitmap.createBitmap(icon.width * 2, icon.height * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(icon, icon.width / 2f, 0f, null)
        canvas.drawText(label ?: "", bitmap.width / 2f, icon.height * 1.6f, paint)
        return bitmap
    }
}
