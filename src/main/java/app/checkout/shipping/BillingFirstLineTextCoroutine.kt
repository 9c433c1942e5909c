/*
 * Applies typed text to the billing first-line field by passing the current field and the text to
 * updateFieldValue.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

internal class BillingFirstLineTextCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val text: String,
) {
    suspend fun run() {
        val u = viewModel.mutableState.value.billingAddressFirstLine
        val d = ShippingAddressViewModel.updateFieldValue(viewModel, u, text)
        // Only billingAddressFirstLine is replaced; every other property of the copied state keeps
        // its current value.
        val b = viewModel.mutableState.value.copy(
            billingAddressFirstLine = d
        )
        viewModel.updateState(b)
    }
}
