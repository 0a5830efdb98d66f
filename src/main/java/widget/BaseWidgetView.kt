package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A dashboard widget: it shows loading until its data is set, follows the dashboard's filter and
 * runs [onRetryClick] when the user asks to load it again.
 */
abstract class BaseWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onRetryClick: (() -> Unit)? = null

    abstract fun showLoading()

    abstract fun hideLoading()

    abstract fun onFilterChanged(position: Int, selectedFilterValue: String, showVehicleCount: Boolean)
}
