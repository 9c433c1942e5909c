/*
 * Turns each one-time sign-up event from the view model into a UI action on the activity:
 * navigation to payment, a snackbar, an in-app link dialog or an alert dialog.
 */
package signup3

import app.device.ViewBindings as Navigators
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dalterel.signup.view.SignupActivity
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val activity: SignupActivity) : FlowCollector<SignupEvent> {
    override suspend fun emit(value: SignupEvent) {
        when (value) {
            SignupEvent.Completed ->
                Navigators.onboarding.launchPayment(activity, true).also {
                    // The sign-up screen is closed once the payment screen has been launched, so
                    // going back does not return to it.
                    activity.finish()
                }

            is SignupEvent.SnackbarError ->
                Snackbar.make(activity.binding.root, value.message, Snackbar.LENGTH_LONG)
                    .show()

            is SignupEvent.OpenLink -> {
                // When the web-view dialog is not available, the URL is handed back to the view
                // model's openLink instead of being shown here.
                if (Navigators.webView.isAvailable(activity)) {
                    Navigators.webView.showDialog(
                        activity = activity, url = value.url
                    )
                } else {
                    activity.viewModel.openLink(value.url)
                }
            }

            is SignupEvent.ShowOpenLinkError ->
                MaterialAlertDialogBuilder(activity)
                    .setTitle(value.title)
                    .setMessage(value.message)
                    .setPositiveButton(value.positiveButton, null)
                    .show()
        }
    }
}
