/*
 * Asks the screen to open delivery method selection for the current checkout order by emitting a
 * one-off view effect.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect

class DeliveryMethodSectionClickedCoroutine(
    private val viewModel: ReviewOrderDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.effectChannel.emit(ViewEffect.ShowDeliveryMethodScreen(viewModel.checkoutOrderId))
    }
}
