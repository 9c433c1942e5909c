/*
 * Moves focus on from the billing first-line field by passing that field's id and the current
 * state to handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onBillingAddressFirstLineGoToNextClicked() {
    val currentState = stateFlow.value
    handleFocusChange(currentState.billingAddressFirstLine.id, currentState)
}
