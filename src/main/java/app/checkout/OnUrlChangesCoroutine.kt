/*
 * Reacts to a checkout page URL change. A "cart" target shows a size-unavailable snackbar and
 * records a failure, step 7 opens the URL in a browser, and any other URL is handed to
 * processPayment only when it is judged to be JSON.
 */
package app.checkout

import com.dalterel.checkout.view.checkout.CheckoutViewModel
import com.dalterel.lystapp.R

internal class OnUrlChangesCoroutine(
    private val target: String?,
    private val viewModel: CheckoutViewModel,
    private val stepId: Int,
    private val url: String
) {
    suspend operator fun invoke() {
        // Branches are tried in order, so a "cart" target wins even when stepId is 7. Otherwise
        // this uses the same tests as ShouldOverrideUrlCoroutine.
        when {
            target == "cart" -> {
                viewModel.mutableEvents.emit(
                    CheckoutEvent.SnackbarError(
                        message = viewModel.strings.getString(R.string.checkout_size_not_available_error)
                    )
                )
                viewModel.tracker.trackFailure()
            }

            stepId == 7 -> {
                viewModel.mutableEvents.emit(
                    CheckoutEvent.OpenBrowser(url)
                )
            }

            else -> {
                val contentType =
                    viewModel.checkUrlContentTypeUseCase.isJsonUrl(url)
                if (contentType) {
                    viewModel.processPayment(url)
                }
            }
        }
    }
}
