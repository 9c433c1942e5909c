/*
 * Applies a focus change to the shipping city field by passing the current field and the focus
 * flag to markFieldRequired.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class ShippingCityFocusCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean,
) {
    suspend fun run() {
        val m = viewModel.mutableState.value.shippingCity
        val d = ShippingAddressViewModel.markFieldRequired(viewModel, m, focused)
        // Only shippingCity is replaced; every other property of the copied state keeps its
        // current value.
        val b = viewModel.mutableState.value.copy(
            shippingCity = d
        )
        viewModel.updateState(b)
    }
}
