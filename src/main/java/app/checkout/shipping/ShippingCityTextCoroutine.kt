/*
 * Applies typed text to the shipping city field by passing the current field and the text to
 * updateFieldValue.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class ShippingCityTextCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val text: String,
) {
    suspend fun run() {
        val m = viewModel.mutableState.value.shippingCity
        val d = ShippingAddressViewModel.updateFieldValue(viewModel, m, text)
        // Only shippingCity is replaced; every other property of the copied state keeps its
        // current value.
        val b = viewModel.mutableState.value.copy(
            shippingCity = d
        )
        viewModel.updateState(b)
    }
}
