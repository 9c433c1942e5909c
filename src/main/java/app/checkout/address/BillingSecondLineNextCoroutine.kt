/*
 * Handles "next" on the billing second line by passing that field's index and the current state to
 * handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onBillingAddressSecondLineGoToNextClicked() {
    val currentState = stateFlow.value
    handleFocusChange(currentState.billingAddressSecondLine.index, currentState)
}
