package dialog

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows the screens' plain alert dialogs: a message with one button (which dismisses, or runs its
 * action such as a retry), or a choice with a positive and a negative button that each run their
 * callback (the dialog then dismisses).
 */
object DialogHelper {

    fun show(context: Context, title: String, message: String, buttonText: String, onClicked: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText) { _, _ -> onClicked?.invoke() }
            .show()
    }

    fun showDialog(
        context: Context,
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
        onDenyClicked: () -> Unit,
        onPositiveClicked: () -> Unit,
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ -> onPositiveClicked() }
            .setNegativeButton(negativeButton) { _, _ -> onDenyClicked() }
            .show()
    }
}
