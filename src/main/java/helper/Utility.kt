package helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.eagleeye.gps.R

/** Helpers the tooltip screens share. */
object Utility {
    /**
     * The icon of a tooltip widget. The art here is a placeholder that tells the status apart
     * (1 good, 2 warning, 3 alert, anything else unknown), the same for every category.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getWidgetIcon(categoryId: Int, widgetStatusValue: Int): Int = when (widgetStatusValue) {
        1 -> R.drawable.ic_widget_good
        2 -> R.drawable.ic_widget_warning
        3 -> R.drawable.ic_widget_alert
        else -> R.drawable.ic_widget_unknown
    }

    /**
     * The label a screen shows for a server text. This build has no table of translated labels,
     * so every screen shows the server's own text.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getLabel(screenId: String, label: String): String = label

    /** Closes the soft keyboard that a view of the screen opened. */
    fun hideKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
