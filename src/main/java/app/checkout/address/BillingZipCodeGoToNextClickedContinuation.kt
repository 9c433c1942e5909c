/*
 * Reads the state once so handleFocusChange gets the billing zip field's index and that same state
 * snapshot.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onBillingZipCodeGoToNextClicked.
suspend fun ShippingAddressViewModel.billingZipCodeGoToNextClicked() {
        val value = state.value
        handleFocusChange(value.billingZipCode.index, value)
    }
