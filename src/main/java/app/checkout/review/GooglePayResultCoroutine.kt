/*
 * Reacts to the result returned from the Google Pay screen. A cancel does nothing, and an error is
 * handed to GooglePayResultErrorAction. A success passes the payment data JSON to the view model
 * to confirm the purchase. A missing result shows a dialog whose button restarts the Google Pay
 * flow.
 */
package app.checkout.review

import app.navigation2.PaymentContracts.PaymentResult
import app.util.AppHelpers
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect
import kotlinx.coroutines.launch

class GooglePayResultCoroutine(
    private val result: PaymentResult?,
    private val viewModel: ReviewOrderDetailsViewModel
) {
    suspend operator fun invoke() {
        when (result) {
            PaymentResult.PaymentCancelled -> { /* no-op */
            }

            is PaymentResult.PaymentError -> {
                val message = result.message
                // The error action runs as a new coroutine in the view model's scope on its
                // dispatcher, so invoke returns without waiting for the error handling.
                AppHelpers.getViewModelScope(viewModel).launch(viewModel.dispatcher) {
                    GooglePayResultErrorAction(viewModel, message)()
                }
            }

            is PaymentResult.PaymentSuccess -> {
                viewModel.confirmGooglePayPurchase(result.paymentDataJson)
            }

            null -> {
                viewModel.effectChannel.emit(
                    ViewEffect.ShowDefaultDialog(
                        title = viewModel.strings.getString(R.string.review_order_google_pay_error_title),
                        message = viewModel.strings.getString(R.string.review_order_google_pay_error_message),
                        positiveText = viewModel.strings.getString(R.string.review_order_google_pay_error_action),
                        positiveAction = GooglePayCtaClickedReference(viewModel)
                    )
                )
            }
        }
    }

    /**
     * Dialog button callback that reopens Google Pay by calling the same handler the Google Pay
     * button uses.
     */
    class GooglePayCtaClickedReference(
        private val viewModel: ReviewOrderDetailsViewModel
    ) : () -> Unit {
        override operator fun invoke() {
            viewModel.onGooglePayCtaClicked()
        }
    }
}
