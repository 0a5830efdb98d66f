package utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The date range that report screens start with (today so far) and the date formats they use. */
object DateFilterHelper {
    val fromDate: Calendar
        get() = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    val toDate: Calendar
        get() = Calendar.getInstance()

    @JvmStatic
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.US).format(date)

    @JvmStatic
    fun formatDate(pattern: String, millis: Long): String = formatDate(pattern, Date(millis))

    /** A stored date shown in the pattern: read as dd-MM-yyyy when it is not in the pattern, kept as it is when neither reads it. */
    @JvmStatic
    fun formatDateString(pattern: String, date: String): String {
        for (source in listOf(pattern, "dd-MM-yyyy")) {
            val parsed = runCatching { SimpleDateFormat(source, Locale.US).apply { isLenient = false }.parse(date) }.getOrNull()
            if (parsed != null) return formatDate(pattern, parsed)
        }
        return date
    }

    /** The date in the pattern, under the name the report screens call. */
    @JvmStatic
    fun format(pattern: String, date: Date): String = formatDate(pattern, date)

    /** The time pattern of the user's clock: "HH:mm" on 24 hours, "hh:mm a" on 12. */
    @JvmStatic
    fun getTimeFormat(prefs: AppPreferences): String = AppUtils.getTimePattern(prefs.timeFormat == "24 hour")

    /** The date in the pattern, under the name the fill and drain detail calls. */
    @JvmStatic
    fun formatDateValue(pattern: String, date: Date): String = formatDate(pattern, date)
}
