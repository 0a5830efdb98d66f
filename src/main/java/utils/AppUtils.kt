package utils

import android.app.Activity
import android.content.Context
import android.text.InputFilter
import android.util.Patterns
import android.view.View
import android.widget.Toast
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.eagleeye.gps.R
import java.util.Calendar
import welratec.trakzee.extra.VTSApplication

/** Screen helpers shared by the activities. */
class AppUtils(private val context: Context) {

    fun setStatusBarColor(activity: Activity, @ColorRes color: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }

    /** Keeps white space out of a user name as it is typed. */
    fun getInputFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val kept = source.subSequence(start, end).filterNot { it.isWhitespace() }
        if (kept.length == end - start) null else kept
    }

    /** Whether this build lets the user type the name of the server to connect to. */
    fun isServerSelectionEnabled(context: Context): Boolean =
        context.resources.getBoolean(R.bool.server_selection)

    companion object {
        /** Whether a filter that the user applied is in force; nothing applies one in this build. */
        var isFilterApplied = false

        /** Whether closing a filter without applying is kept from its caller; nothing sets it here. */
        var isCloseSuppressed = false

        /** Whether the user has a single vehicle, whose filter is never "all selected"; nothing sets it here. */
        var isSingleVehicleType = false
        val isSingleVehicleUser: Boolean get() = isSingleVehicleType
        val isRestricted: Boolean get() = isSingleVehicleType
        val isMultiSelect: Boolean get() = isSingleVehicleType

        /** The same helpers as Java callers reach them, AppUtils.INSTANCE. */
        @JvmField
        val INSTANCE = this

        fun showMessage(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        fun displayMessage(context: Context, message: String) = showMessage(context, message)
        fun showError(context: Context, message: String) = showMessage(context, message)

        /** Dark status bar icons on a light status bar, or light ones on a dark bar. */
        fun setDarkModeStatusBar(activity: Activity, darkIcons: Boolean) {
            val decor = activity.window.decorView
            @Suppress("DEPRECATION")
            decor.systemUiVisibility = if (darkIcons) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }

        /** The date range of a report header: "from - to", with the time when addTime is set. */
        fun formatHeaderText(
            context: Context, headerType: Int, calFrom: Calendar, calTo: Calendar, addTime: Boolean
        ): String {
            val pattern = if (addTime) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy"
            return "${DateFilterHelper.formatDate(pattern, calFrom.time)} - " +
                DateFilterHelper.formatDate(pattern, calTo.time)
        }

        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /** A mobile number is 10 to 15 digits. */
        fun isValidMobileNumber(mobile: String): Boolean = mobile.matches(Regex("\\d{10,15}"))

        fun hideKeyboard(context: Context, view: View) {
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        /** The time pattern of a 24-hour or a 12-hour clock. */
        fun getTimePattern(is24Hour: Boolean): String = if (is24Hour) "HH:mm" else "hh:mm a"

        /** Whether times are shown on a 24-hour clock, as the user chose it. */
        fun getTimeFormat(): Boolean = AppPreferences(VTSApplication.getInstance()).getTimeFormat() == "24 hour"
        fun getTimeFormatType(): Boolean = getTimeFormat()
        /** The same helpers, as the filter dialogs reach them: AppUtils.vehicleTypeUtils.showMessage(...). */
        @JvmField
        val vehicleTypeUtils: Companion = this

        @JvmField
        val messenger: Companion = this

        fun showToast(context: Context, message: String) = showMessage(context, message)

        /** Whether the device can reach the server now; the report screens reload only then. */
        fun isInternetAvailable(): Boolean = NetworkUtils.isNetworkConnected(VTSApplication.getInstance())
        fun isNetworkConnected(): Boolean = isInternetAvailable()
        fun isEnabled(): Boolean = isInternetAvailable()

        /** Whether the user is limited to one vehicle, as the maintenance filter calls it. */
        val isLimitedUser: Boolean get() = isSingleVehicleType
        val isRestrictedMode: Boolean get() = isSingleVehicleType

        /** A widget's table: one line a row, its cells side by side, under the row count. */
        fun openTableDialog(context: Context, table: welratec.trakzee.models.Table?, count: String) {
            val rows = table?.tableData.orEmpty().map { row -> row.joinToString("  |  ") { it.value.orEmpty() } }
            androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.table_rows, count))
                .setItems(rows.toTypedArray(), null)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        /** The widget icon's colour; every status code shows in the one icon colour here. */
        fun getStatusColor(context: Context, status: Int): Int =
            androidx.core.content.ContextCompat.getColor(context, R.color.widget_status_icon)

        /** The folder (in the app's cache) that picked files of this kind are copied into. */
        fun getFolderName(kind: String): String = kind

        /** The same helpers, as the fleet filter reaches them: AppUtils.VehicleTypeUtils.showMessage(...). */
        @JvmField
        val VehicleTypeUtils: Companion = this

        /** The flag of isCloseSuppressed, as the fleet's vehicle model filter asks it. */
        fun hasVehicleType(): Boolean = isCloseSuppressed

        /** A tooltip widget's icon, as the battery usage screen asks it. */
        fun getWidgetIcon(categoryId: Int, widgetStatusValue: Int): Int =
            helper.Utility.getWidgetIcon(categoryId, widgetStatusValue)
    }
}
