/*
 * Switches the payment status after a change tap and always turns off the save button.
 */
package app.payment2

import app.payment2.PaymentDetailsState.HideSaveButton
import app.payment2.PaymentDetailsState.ShowCardDetails
import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel
import kotlinx.coroutines.flow.update

class ChangeClickedLambda(
    private val viewModel: PaymentMethodViewModel
) {
    operator fun invoke() {
        // Chosen from a snapshot taken before update, so a retried update keeps it. Exactly one
        // option gives ShowCardDetails, while zero or two options give HideSaveButton.
        val nextStatus =
            if (viewModel.mutableState.value.paymentOptions.size == 1) ShowCardDetails else HideSaveButton
        viewModel.mutableState.update { current ->
            current.copy(
                paymentMethodStatus = nextStatus,
                saveCtaEnabled = false
            )
        }
    }
}
