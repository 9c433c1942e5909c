/*
 * Updates the billing zip field's enabled state from the focus flag, then passes a state copy
 * holding that field to updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onBillingZipCodeFocusChanged.
suspend fun ShippingAddressViewModel.billingZipCodeFocusChanged(hasFocus: Boolean) {
        val billingZipCode = state.value.billingZipCode.updateEnabledState(hasFocus)
        updateState(state.value.copy(billingZipCode = billingZipCode))
    }
