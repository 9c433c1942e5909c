/*
 * Routes a go-to-next tap to handleFocusChange, keyed by the shipping first-name field's id and
 * the current state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingAddressViewModel.shippingFirstNameGoToNextClicked() {
    val state = stateFlow.value
    state.shippingFirstName.id.handleFocusChange(state)
}
