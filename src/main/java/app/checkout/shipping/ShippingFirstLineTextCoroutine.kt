/*
 * Passes typed shipping first-line text through updateFieldValue and stores the result as the new
 * state.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun ShippingFirstLineTextCoroutine(model: ShippingAddressViewModel, text: String) {
    val state = model.mutableState.value
    val inputState = state.shippingAddressFirstLine

    val updated = model.updateFieldValue(inputState, text)

    // State is read again so other fields changed since the first read are kept.
    val newState = model.mutableState.value.copy(shippingAddressFirstLine = updated)
    model.updateState(newState)
}
