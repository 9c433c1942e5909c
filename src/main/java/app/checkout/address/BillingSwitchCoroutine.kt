/*
 * Stores the switch value in useShippingAddressAsBillingAddress, then runs the copy through
 * shippingAddressViewModelStateUpdates before assigning stateFlow.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onBillingAddressSwitchChanged(checked: Boolean) {
    val newState = stateFlow.value.copy(useShippingAddressAsBillingAddress = checked)
    // This assigns stateFlow directly rather than going through updateState.
    stateFlow.value = shippingAddressViewModelStateUpdates(newState, false)
}
