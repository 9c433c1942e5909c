/*
 * Applies typed text to the shipping first-name field by passing the current field and the text to
 * updateFieldValue.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class ShippingFirstNameTextCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val text: String,
) {
    suspend fun run() {
        val c = viewModel.mutableState.value.shippingFirstName
        val d = ShippingAddressViewModel.updateFieldValue(viewModel, c, text)
        // Only shippingFirstName is replaced; every other property of the copied state keeps its
        // current value.
        val b = viewModel.mutableState.value.copy(
            shippingFirstName = d
        )
        viewModel.updateState(b)
    }
}
