package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Event triggered from the Google Pay button
 */
class GooglePayCtaClickedHandler(
    private val viewModel: ReviewOrderDetailsViewModel
) : () -> Unit {
    /**
     * Behaves the same as GooglePayCtaClickedAction; both forward to the view model.
     */
    override fun invoke() {
        viewModel.onGooglePayCtaClicked()
    }
}
