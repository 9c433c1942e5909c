/*
 * Applies a focus change to the billing first-line field by passing the current field and the
 * focus flag to markFieldRequired.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class BillingFirstLineFocusCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean,
) {
    suspend fun run() {
        val u = viewModel.mutableState.value.billingAddressFirstLine
        val d = ShippingAddressViewModel.markFieldRequired(viewModel, u, focused)
        // Only billingAddressFirstLine is replaced; every other property of the copied state keeps
        // its current value.
        val b = viewModel.mutableState.value.copy(
            billingAddressFirstLine = d
        )
        viewModel.updateState(b)
    }
}
