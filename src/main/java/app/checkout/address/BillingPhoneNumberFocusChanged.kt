/*
 * Hands a focus change to the billing phone field's updateEnabledState and publishes a state copy
 * in which only billingPhoneNumber is replaced.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.billingPhoneNumberFocusChanged(hasFocus: Boolean) {
    val newField = stateFlow.value.billingPhoneNumber.updateEnabledState(hasFocus)
    val newState = stateFlow.value.copy(
        billingPhoneNumber = newField
    )
    updateState(newState)
}
