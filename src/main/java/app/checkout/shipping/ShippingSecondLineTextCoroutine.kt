/*
 * Stores typed shipping second-line text with surrounding whitespace trimmed, copying userInput
 * directly rather than calling updateFieldValue.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun ShippingSecondLineTextCoroutine(model: ShippingAddressViewModel, text: String) {
    val state = model.mutableState.value
    val inputState = state.shippingAddressSecondLine

    // Trimming turns "  Flat 2 " into "Flat 2", and input made only of spaces into an empty
    // string.
    val updated = inputState.copy(userInput = text.trim())

    val newState = model.mutableState.value.copy(shippingAddressSecondLine = updated)
    model.updateState(newState)
}
