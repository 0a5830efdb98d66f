package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner a screen shows while it loads: start runs it, stop halts it. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    fun start() {
        isIndeterminate = true
    }

    fun stop() {
        isIndeterminate = false
    }
}
