package helper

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
}
