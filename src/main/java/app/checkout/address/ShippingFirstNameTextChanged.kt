/*
 * Stores typed shipping first-name text through updateFieldValue and publishes a state copy in
 * which only shippingFirstName differs.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.shippingFirstNameTextChanged(text: String) {
    val newField = stateFlow.value.shippingFirstName.updateFieldValue(text)
    val newState = stateFlow.value.copy(
        shippingFirstName = newField
    )
    updateState(newState)
}
