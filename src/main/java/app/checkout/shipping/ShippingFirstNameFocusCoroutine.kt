/*
 * Applies a focus change to the shipping first-name field by passing the current field and the
 * focus flag to markFieldRequired.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class ShippingFirstNameFocusCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean,
) {
    suspend fun run() {
        val c = viewModel.mutableState.value.shippingFirstName
        val d = ShippingAddressViewModel.markFieldRequired(viewModel, c, focused)
        // Only shippingFirstName is replaced; every other property of the copied state keeps its
        // current value.
        val b = viewModel.mutableState.value.copy(
            shippingFirstName = d
        )
        viewModel.updateState(b)
    }
}
