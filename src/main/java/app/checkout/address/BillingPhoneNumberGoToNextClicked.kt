/*
 * Routes a go-to-next tap to handleFocusChange, keyed by the billing phone field's id and the
 * current state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.billingPhoneNumberGoToNextClicked() {
    val state = stateFlow.value
    state.billingPhoneNumber.id.handleFocusChange(state)
}
