/*
 * Hands a focus change to the shipping first-name field's updateEnabledState and publishes a state
 * copy in which only shippingFirstName is replaced.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.shippingFirstNameFocusChanged(hasFocus: Boolean) {
    val newField = stateFlow.value.shippingFirstName.updateEnabledState(hasFocus)
    val newState = stateFlow.value.copy(
        shippingFirstName = newField
    )
    updateState(newState)
}
