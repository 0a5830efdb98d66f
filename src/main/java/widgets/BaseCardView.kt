package widgets

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/**
 * A dashboard widget shown as a card: it shows or hides its error view and runs [onRetryClick]
 * when the user asks to load it again.
 */
abstract class BaseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

    var onRetryClick: (() -> Unit)? = null

    abstract fun showErrorView()

    abstract fun hideErrorView()
}
