/*
 * Passes the shipping first-line field and the focus flag to markFieldRequired and stores the
 * result as the new state.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun ShippingFirstLineFocusCoroutine(model: ShippingAddressViewModel, focus: Boolean) {
    val state = model.mutableState.value
    val inputState = state.shippingAddressFirstLine

    val updated = model.markFieldRequired(inputState, focus)

    // State is read again so other fields changed since the first read are kept.
    val newState = model.mutableState.value.copy(shippingAddressFirstLine = updated)
    model.updateState(newState)
}
