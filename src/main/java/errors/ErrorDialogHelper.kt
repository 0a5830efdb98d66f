/*
 * Puts the message of a failed call into an alert dialog; show, showErrorDialog and handleError
 * all forward to showError.
 */
package errors

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import result.ResultState

/** Shows the message of a failed call in a dialog. */
object ErrorDialogHelper {
    @JvmStatic
    fun showError(error: ResultState.Error, activity: Activity) {
        // A null OK listener means the button only closes the dialog.
        AlertDialog.Builder(activity)
            .setMessage(error.message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    @JvmStatic
    fun show(error: ResultState.Error, activity: Activity) = showError(error, activity)

    @JvmStatic
    fun showErrorDialog(error: ResultState.Error, activity: Activity) = showError(error, activity)

    @JvmStatic
    fun handleError(error: ResultState.Error, activity: Activity) = showError(error, activity)
}
