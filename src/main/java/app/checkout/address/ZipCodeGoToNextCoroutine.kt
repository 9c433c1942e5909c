/*
 * When next is pressed, passes the shipping zip field's index and the current state to
 * handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ZipCodeGoToNextCoroutine(viewModel: ShippingAddressViewModel) {
    val state = viewModel.stateFlow.value
    viewModel.handleFocusChange(state.shippingZipCode.index, state)
}
