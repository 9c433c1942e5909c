/*
 * Updates the shipping phone number field's enabled state from the focus flag, then passes a state
 * copy holding that field to updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onShippingPhoneNumberFocusChanged.
suspend fun ShippingAddressViewModel.shippingPhoneNumberFocusChanged(hasFocus: Boolean) {
        val billingPhoneNumber = state.value.shippingPhoneNumber.updateEnabledState(hasFocus)
        updateState(state.value.copy(shippingPhoneNumber = billingPhoneNumber))
    }
