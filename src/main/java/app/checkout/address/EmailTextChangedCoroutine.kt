/*
 * Stores typed email text by rebuilding the email field with updateFieldValue and swapping it into
 * a copy of the current state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun EmailTextChangedCoroutine(viewModel: ShippingAddressViewModel, email: String) {
    val updated = viewModel.updateFieldValue(viewModel.stateFlow.value.emailAddress, email)
    val updatedState = viewModel.stateFlow.value.copy(emailAddress = updated)
    viewModel.updateState(updatedState)
}
