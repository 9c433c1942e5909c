/*
 * Turns one-off events from the reset-email view model into UI actions. Two kinds of event show a
 * long snackbar on the fragment's root view. The open-email event launches the device's email app
 * and reports back to the view model when no app can handle it.
 */
package app.resetemail

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.dalterel.lystapp.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventCollector(
    val fragment: ResetEmailSentFragment,
) : FlowCollector<ResetEmailSentEvent> {
    override suspend fun emit(value: ResetEmailSentEvent) {
        when (value) {
            is ResetEmailSentEvent.ResendSuccess -> {
                // The success text comes from resources here, while the error case shows whatever
                // message the event carries.
                val layout = fragment.binding.root
                Snackbar.make(
                    layout,
                    layout.resources.getText(R.string.reset_resend_success),
                    Snackbar.LENGTH_LONG
                ).show()
            }
            is ResetEmailSentEvent.SnackBarError -> {
                Snackbar.make(
                    fragment.binding.root,
                    value.message,
                    Snackbar.LENGTH_LONG
                ).show()
            }
            is ResetEmailSentEvent.OpenEmailApp -> {
                try {
                    // ACTION_MAIN with CATEGORY_APP_EMAIL opens the email app's main screen rather
                    // than a compose screen. NEW_TASK starts it in its own task.
                    val intent = Intent(Intent.ACTION_MAIN).apply {
                        addCategory(Intent.CATEGORY_APP_EMAIL)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // If the fragment has no activity, nothing is launched and no failure is
                    // reported.
                    fragment.activity?.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    // No email app available
                    with(fragment.getViewModel()) {
                        // The failure is handed to the view model in its own scope and dispatcher,
                        // so the work is tied to the view model rather than to this collector
                        // call.
                        viewModelScope.launch(dispatcher) {
                            openAppFailure()
                        }
                    }
                }
            }
        }
    }
}
