/*
 * Opens the Google Pay sheet with the order total and retailer, or shows a server-error dialog
 * when any of them is missing. Amount and currency come from the current UI model's cost info, and
 * the retailer comes from the payment-method step.
 */
package app.checkout.review

import app.checkout.items.CheckoutItem.TypedCheckoutItem
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect

class GooglePayCtaClickedCoroutine(private val viewModel: ReviewOrderDetailsViewModel) {
    suspend operator fun invoke() {
        val total = viewModel.stateFlow.value.uiModel?.costInfo?.total
        val currencyIso = total?.currency
        val payInAmount = total?.totalPrice
        val retailerId = (viewModel.findGooglePayStep()
            ?.type as? TypedCheckoutItem.ItemType.PaymentMethod)
            ?.retailerId
        // One missing value, such as no UI model loaded yet, is enough to block the payment sheet;
        // only the dialog is emitted.
        if (currencyIso == null || payInAmount == null || retailerId == null) {
            viewModel.effectChannel.emit(
                ViewEffect.ShowDefaultDialog(
                    viewModel.strings.getString(R.string.dialog_server_error_title),
                    viewModel.strings.getString(R.string.dialog_server_error_body),
                    viewModel.strings.getString(R.string.dialog_server_error_retry),
                )
            )
            return
        }

        viewModel.effectChannel.emit(
            ViewEffect.ShowGooglePayScreen(
                currency = currencyIso,
                totalPrice = payInAmount,
                retailerId = retailerId,
            )
        )
    }
}
