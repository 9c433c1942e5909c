package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Event triggered from the Google Pay button
 */
class GooglePayCtaClickedAction(
    private val viewModel: ReviewOrderDetailsViewModel
) : () -> Unit {
    /**
     * Behaves the same as GooglePayCtaClickedHandler; both forward to the view model.
     */
    override fun invoke() {
        viewModel.onGooglePayCtaClicked()
    }
}
