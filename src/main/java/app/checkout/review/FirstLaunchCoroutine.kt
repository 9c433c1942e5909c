/*
 * Handles first launch by calling the same view model method that a retry click uses.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

class FirstLaunchCoroutine(
    private val viewModel: ReviewOrderDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.onRetryClicked()
    }
}
