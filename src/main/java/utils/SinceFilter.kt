package utils

import androidx.annotation.StringRes
import com.eagleeye.gps.R

/** How long a vehicle has been in its status, as a report filters by it. */
enum class SinceFilter(@StringRes val title: Int) {
    ALL(R.string.all),
    HOUR(R.string.since_hour),
    DAY(R.string.since_day),
    WEEK(R.string.since_week)
}
