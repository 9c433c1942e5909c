/*
 * Marks the clicked option as selected and every other option as unselected, then sets the screen
 * status from the option that ended up selected. Google Pay and card both enable the save button,
 * each with its own status.
 */
package app.payment2

import com.dalterel.native_checkout.paymentMethod.view.PaymentMethodViewModel

fun OnPaymentOptionClicked(viewModel: PaymentMethodViewModel, option: PaymentOption) {
    // Options are matched to the clicked one by data-class equality on all fields. The list is
    // written back first, because the next step reads it.
    viewModel.mutableState.value = viewModel.mutableState.value.copy(paymentOptions = viewModel.mutableState.value.paymentOptions.map { paymentOption ->
        when(paymentOption) {
            is PaymentOption.GooglePay -> paymentOption.copy(isSelected = paymentOption == option)
            is PaymentOption.Card -> paymentOption.copy(isSelected = paymentOption == option)
        }
    })
    when(viewModel.mutableState.value.paymentOptions.firstOrNull { option -> option.isSelected }) {
        /**
         * Google Pay selected: show the payment list and enable the save button.
         */
        is PaymentOption.GooglePay -> viewModel.mutableState.value = viewModel.mutableState.value.copy(
            paymentMethodStatus = PaymentDetailsState.ShowPaymentList,
            saveCtaEnabled = true
        )
        /**
         * Card selected: show the payment methods and enable the save button.
         */
        is PaymentOption.Card -> viewModel.mutableState.value = viewModel.mutableState.value.copy(paymentMethodStatus = PaymentDetailsState.ShowPaymentMethods, saveCtaEnabled = true)
        // If the clicked option is not in the list, nothing is selected, so the status and save
        // button stay as they were.
        null -> {}
    }
}
