/*
 * Wraps the view model as a no-argument function whose every call runs onRetryClicked.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

internal class GetOrderDetailsFunction(private val viewModel: ReviewOrderDetailsViewModel) :
    Function0<Unit> {
  override fun invoke() {
    viewModel.onRetryClicked()
  }
}
