package dialog

import android.app.Activity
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

    interface ChoiceListener {
        fun onCancel()

        fun onItemSelected(choiceIndex: Int)
    }

    /** A list of choices, the first one picked; OK hands the picked index on, cancel hands nothing. */
    fun showChoiceDialog(
        activity: Activity, message: String, okButton: String, cancelButton: String,
        choices: Array<String>, canCancelDialog: Boolean, choiceListener: ChoiceListener
    ) {
        var picked = 0
        AlertDialog.Builder(activity)
            .setTitle(message)
            .setCancelable(canCancelDialog)
            .setSingleChoiceItems(choices, picked) { _, which -> picked = which }
            .setPositiveButton(okButton) { _, _ -> choiceListener.onItemSelected(picked) }
            .setNegativeButton(cancelButton) { _, _ -> choiceListener.onCancel() }
            .show()
    }

    fun showSingleChoiceDialog(
        activity: Activity, message: String, okButton: String, cancelButton: String,
        choices: Array<String>, canCancelDialog: Boolean, choiceListener: ChoiceListener
    ) = showChoiceDialog(activity, message, okButton, cancelButton, choices, canCancelDialog, choiceListener)

    /**
     * A question that asks before the caller acts: its first button (confirmText, such as Yes)
     * tells onNegativeClick, where the callers act (delete, discard); the second keeps things as
     * they are and tells onPositiveClick.
     */
    fun showConfirm(
        context: Context, title: String, message: String, confirmText: String, keepText: String,
        cancelable: Boolean, listener: PermissionDialogListener
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ -> listener.onNegativeClick() }
            .setNegativeButton(keepText) { _, _ -> listener.onPositiveClick() }
            .show()
    }

    /** A message with one button, which closes it (telling onPositiveClick, where a listener is given). */
    fun showMessage(
        context: Context, title: String, message: String, buttonText: String, cancelable: Boolean,
        listener: PermissionDialogListener?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> listener?.onPositiveClick() }
            .show()
    }
}
