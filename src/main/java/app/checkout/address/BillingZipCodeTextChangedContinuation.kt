/*
 * Stores the new text in the billing zip field through updateFieldValue, then passes a state copy
 * with that field to updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onBillingZipCodeTextChanged.
suspend fun ShippingAddressViewModel.billingZipCodeTextChanged(value: String) {
        val billingZipCode = state.value.billingZipCode.updateFieldValue(value)
        updateState(state.value.copy(billingZipCode = billingZipCode))
    }
