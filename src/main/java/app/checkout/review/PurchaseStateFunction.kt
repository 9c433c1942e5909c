/*
 * Wraps the view model as a no-argument function that runs getPurchaseState. The class is visible
 * only within this file.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/**
 * Calls [ReviewOrderDetailsViewModel.getPurchaseState].
 */
private class PurchaseStateFunction(private val viewModel: ReviewOrderDetailsViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.getPurchaseState()
  }
}
