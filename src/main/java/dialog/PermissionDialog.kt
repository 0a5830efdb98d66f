package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's message dialogs: one with a single button, one with a positive and a negative. */
object PermissionDialog {
    interface PermissionDialogListener {
        fun onPositiveClick()

        fun onNegativeClick()
    }

    interface OnButtonClickListener {
        fun onButtonClick()
    }

    fun show(
        context: Context, title: String, message: String, positiveButtonText: String,
        negativeButtonText: String, cancelable: Boolean, listener: PermissionDialogListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButtonText) { _, _ -> listener.onPositiveClick() }
            .setNegativeButton(negativeButtonText) { _, _ -> listener.onNegativeClick() }
            .show()
    }

    fun show(
        context: Context, title: String, buttonText: String, message: String, cancelable: Boolean,
        listener: OnButtonClickListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> listener.onButtonClick() }
            .show()
    }
}
