/*
 * Applies a focus change to the shipping last-name field by passing the current field and the
 * focus flag to markFieldRequired.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class ShippingLastNameFocusCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean,
) {
    suspend fun run() {
        val d1 = viewModel.mutableState.value.shippingLastName
        val d = ShippingAddressViewModel.markFieldRequired(viewModel, d1, focused)
        // Only shippingLastName is replaced; every other property of the copied state keeps its
        // current value.
        val b = viewModel.mutableState.value.copy(
            shippingLastName = d
        )
        viewModel.updateState(b)
    }
}
