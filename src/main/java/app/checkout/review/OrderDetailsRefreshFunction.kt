/*
 * Exposes the view model's retry action as a () -> Unit whose each invocation calls only
 * onRetryClicked.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

/** Calls [ReviewOrderDetailsViewModel.getOrderDetails] */
internal class OrderDetailsRefreshFunction(private val viewModel: ReviewOrderDetailsViewModel) :
    () -> Unit {
  override fun invoke() {
    viewModel.onRetryClicked()
  }
}
