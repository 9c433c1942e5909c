/*
 * Routes the continue button to card or Google Pay handling, based on the payment type of the step
 * the view model finds; with no type it only logs a debug message.
 */
package app.checkout.review

import app.checkout.items.CheckoutItem.TypedCheckoutItem
import app.logging.LogRegistry
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

class ContinueCtaClickedCoroutine(
    private val viewModel: ReviewOrderDetailsViewModel
) {
    suspend operator fun invoke() {
        // A step whose type is not a PaymentMethod fails the safe cast and gives null, the same as
        // having no step at all.
        val paymentType = (viewModel.findGooglePayStep()?.type as? TypedCheckoutItem.ItemType.PaymentMethod)
            ?.paymentType
        when (paymentType) {
            is TypedCheckoutItem.ItemType.PaymentMethod.PaymentTypeKind.Card -> {
                viewModel.onPayWithCardClicked()
            }

            is TypedCheckoutItem.ItemType.PaymentMethod.PaymentTypeKind.GooglePay -> {
                viewModel.onGooglePayCtaClicked()
            }

            null -> {
                LogRegistry.Logger.debug("ReviewOrderDetailsViewModel", "onContinueCtaClicked without payment type", true)
            }
        }
    }
}
