/*
 * Hands a focus change to the shipping last-name field's updateEnabledState and publishes a state
 * copy in which only shippingLastName is replaced.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.shippingLastNameFocusChanged(hasFocus: Boolean) {
    val newField = stateFlow.value.shippingLastName.updateEnabledState(hasFocus)
    val newState = stateFlow.value.copy(
        shippingLastName = newField
    )
    updateState(newState)
}
