/*
 * Stores typed zip text: updateFieldValue rebuilds the shipping zip field, and the new field
 * replaces the old one in a copy of the current state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ZipCodeTextChangedCoroutine(viewModel: ShippingAddressViewModel, zipCode: String) {
    val updated = viewModel.updateFieldValue(viewModel.stateFlow.value.shippingZipCode, zipCode)
    val updatedState = viewModel.stateFlow.value.copy(shippingZipCode = updated)
    viewModel.updateState(updatedState)
}
