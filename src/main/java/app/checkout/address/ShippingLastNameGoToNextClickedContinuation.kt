/*
 * Reads the state once and hands the shipping last-name field's index, with that same snapshot, to
 * handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onShippingLastNameGoToNextClicked.
suspend fun ShippingAddressViewModel.shippingLastNameGoToNextClicked() {
        val value = state.value
        handleFocusChange(value.shippingLastName.index, value)
    }
