/*
 * Trims the typed billing second-line text, stores it as that field's userInput, and publishes the
 * new state through updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onBillingAddressSecondLineTextChanged(newText: String) {
    val secondLine = stateFlow.value.billingAddressSecondLine.copy(userInput = newText.trim())
    updateState(stateFlow.value.copy(billingAddressSecondLine = secondLine))
}
