package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Action that confirms the purchase with the selected card.
 */
class ConfirmPurchaseReference(
    private val viewModel: ReviewOrderDetailsViewModel
) : () -> Unit {
    /**
     * Lets card confirmation be passed wherever a plain no-argument function is expected.
     */
    override fun invoke() {
        viewModel.onPayWithCardClicked()
    }
}
