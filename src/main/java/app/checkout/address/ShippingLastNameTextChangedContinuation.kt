/*
 * Writes the new text into the shipping last-name field with updateFieldValue, then passes a state
 * copy holding that field to updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

// Coroutine body of ShippingAddressViewModel.onShippingLastNameTextChanged.
suspend fun ShippingAddressViewModel.shippingLastNameTextChanged(value: String) {
        val shippingLastName = state.value.shippingLastName.updateFieldValue(value)
        updateState(state.value.copy(shippingLastName = shippingLastName))
    }
