package utils

import androidx.annotation.StringRes
import com.eagleeye.gps.R

/** A vehicle status that a report filters by, with the name its list shows. */
enum class StatusFilter(@StringRes val title: Int) {
    ALL(R.string.all),
    RUNNING(R.string.running),
    IDLE(R.string.idle),
    STOPPED(R.string.stopped),
    INACTIVE(R.string.inactive);

    /** The status's key, as the tracking filter reads it. */
    fun getName(): String = name
}
