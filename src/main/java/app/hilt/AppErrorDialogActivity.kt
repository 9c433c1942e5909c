package app.hilt

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows an error as a dialog over whatever screen started it (title, message and one button that
 * closes it); the activity ends with the dialog.
 */
class AppErrorDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MaterialAlertDialogBuilder(this)
            .setTitle(intent.getStringExtra(EXTRA_TITLE))
            .setMessage(intent.getStringExtra(EXTRA_MESSAGE))
            .setPositiveButton(intent.getStringExtra(EXTRA_ACCEPT_BUTTON), null)
            .setOnDismissListener { finish() }
            .show()
    }

    companion object {
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        private const val EXTRA_ACCEPT_BUTTON = "EXTRA_ACCEPT_BUTTON"

        fun intent(context: Context, title: String, message: String, acceptButton: String): Intent =
            Intent(context, AppErrorDialogActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_MESSAGE, message)
                .putExtra(EXTRA_ACCEPT_BUTTON, acceptButton)
    }
}
