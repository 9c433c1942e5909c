/*
 * Stores typed billing last-name text by rebuilding billingLastName with updateFieldValue, then
 * passes a state copy to updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.billingLastNameTextChanged(text: String) {
    val newField = stateFlow.value.billingLastName.updateFieldValue(text)
    val newState = stateFlow.value.copy(
        billingLastName = newField
    )
    updateState(newState)
}
