/*
 * Adapts the view model's purchase-state lookup into a () -> Unit callback.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

class PurchaseStateReference (private val viewModel: ReviewOrderDetailsViewModel) : () -> Unit {
    override fun invoke(){
        viewModel.getPurchaseState()
    }
}
