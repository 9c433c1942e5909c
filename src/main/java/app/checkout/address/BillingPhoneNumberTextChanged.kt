/*
 * Stores typed billing phone text through updateFieldValue and publishes a state copy in which
 * only billingPhoneNumber differs.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.billingPhoneNumberTextChanged(text: String) {
    val newField = stateFlow.value.billingPhoneNumber.updateFieldValue(text)
    val newState = stateFlow.value.copy(billingPhoneNumber = newField)
    updateState(newState)
}
