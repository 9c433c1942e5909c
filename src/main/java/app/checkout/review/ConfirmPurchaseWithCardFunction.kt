/*
 * Adapts the view model's card-payment click into a plain () -> Unit callback that can be passed
 * around.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

class ConfirmPurchaseWithCardFunction(
    private val model: ReviewOrderDetailsViewModel
) : () -> Unit {
    override operator fun invoke() {
        model.onPayWithCardClicked()
    }
}
