/*
 * Runs one card purchase attempt for the review screen: it shows loading, calls the
 * confirm-purchase use case with the marketing opt-in and the order id, then restores content and
 * reacts to the result. Pending and Failure each report a generic payment error and emit a dialog
 * whose negative action wraps the same view model. Success refreshes the purchase state through
 * the view model.
 */
package app.checkout.review

import app.checkout.items.CheckoutItem
import checkout5.ConfirmPurchaseUseCase
import checkout5.PaymentOutcomeHandler
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel
import com.dalterel.native_checkout.reviewOrder.view.ReviewOrderDetailsViewModel.ViewEffect
import states.ViewOption

class ConfirmPurchaseWithCardCoroutine (private val viewModel: ReviewOrderDetailsViewModel) {
    suspend fun invoke(){
        // Loading is set before the suspending call so progress shows while it runs, and copy
        // keeps the other state fields.
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        loading = ViewOption.DefaultLoading
                    )

        // This is false when there is no ui model, no sections or no LegalInfo item, and if
        // several LegalInfo items exist only the first counts.
        val optInMarketing = viewModel.stateFlow.value
            .uiModel
              ?.sections
              ?.filterIsInstance<CheckoutItem.LegalInfo>()
              ?.firstOrNull()
              ?.optInMarketing
              ?: false

        val result = viewModel.confirmPurchaseUseCase.invoke(optInMarketing, viewModel.checkoutOrderId)

       // Content is restored before branching, so every result, including ones the else ignores,
       // leaves the screen out of loading.
       viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                        loading = ViewOption.Content
                    )

        // Pending gets the no-internet wording and Failure gets the server-error wording.
        when(result){
                    ConfirmPurchaseUseCase.PurchaseResult.Pending -> {
                       viewModel.analytics.reportError(PaymentOutcomeHandler.PaymentError.GenericError)
                       viewModel.effectChannel.emit(ViewEffect.ShowDefaultDialog(
                                title = viewModel.strings.getString(R.string.dialog_no_internet_title),
                                message = viewModel.strings.getString(R.string.dialog_no_internet_body),
                                positiveText = viewModel.strings.getString(R.string.dialog_no_internet_retry),
                                negativeAction = ConfirmPurchaseReference(viewModel)
                            ))
                       }
                    ConfirmPurchaseUseCase.PurchaseResult.Failure -> {
                       viewModel.analytics.reportError(PaymentOutcomeHandler.PaymentError.GenericError)
                       viewModel.effectChannel.emit(ViewEffect.ShowDefaultDialog(
                                title = viewModel.strings.getString(R.string.dialog_server_error_title),
                                message = viewModel.strings.getString(R.string.dialog_server_error_body),
                                positiveText = viewModel.strings.getString(R.string.dialog_server_error_retry),
                                negativeAction = ConfirmPurchaseWithCardFunction(viewModel)
                            )
                    )}
                    ConfirmPurchaseUseCase.PurchaseResult.Success -> {
                        viewModel.getPurchaseState()
                       }

                    else -> {}
                }
    }
}
