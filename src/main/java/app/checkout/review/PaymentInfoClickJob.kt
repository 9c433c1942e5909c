/*
 * Requests the payment info screen by emitting a ShowPaymentInfoScreen effect that carries the
 * view model's current checkout order id.
 */
package app.checkout.review

import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel

suspend fun _paymentInfoClick(viewModel: ReviewOrderDetailsViewModel) {
  viewModel.effectChannel.emit(
      ReviewOrderDetailsViewModel.ViewEffect.ShowPaymentInfoScreen(viewModel.checkoutOrderId))
}
