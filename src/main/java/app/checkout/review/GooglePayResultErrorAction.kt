/*
 * Handles a Google Pay failure for the review order screen by using the view model's string lookup
 * and effect channel; each instance carries one error text and reports it when invoked from a
 * coroutine.
 */
package app.checkout.review

import app.logging.LogRegistry
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect.ShowDefaultDialog

/**
 * Logs a Google Pay error and emits the Google Pay error dialog.
 */
class GooglePayResultErrorAction(
    private val viewModel: ReviewOrderDetailsViewModel,
    private val error: String,
) {
    suspend operator fun invoke() {
        // Wraps the raw text in an exception with a fixed prefix, so an error "declined" is logged
        // as "Google Pay error: declined".
        LogRegistry.Logger
            .error("ReviewOrderDetailsViewModel", ReviewOrderGooglePayException("Google Pay error: $error"))

        viewModel.effectChannel.emit(
            ShowDefaultDialog(
                title = viewModel.strings.getString(R.string.review_order_google_pay_error_title),
                message = viewModel.strings.getString(R.string.review_order_google_pay_error_message),
                positiveText = viewModel.strings.getString(R.string.review_order_google_pay_error_action),
            ),
        )
    }
}
