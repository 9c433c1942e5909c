/*
 * Recomputes the billing first-line field from its current value and the focus flag with
 * updateEnabledState, then writes it back into the state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun BillingFirstLineFocusChangedCoroutine(viewModel: ShippingAddressViewModel, focused: Boolean) {
    val updated = viewModel.updateEnabledState(viewModel.stateFlow.value.billingAddressFirstLine, focused)
    val updatedState = viewModel.stateFlow.value.copy(billingAddressFirstLine = updated)
    viewModel.updateState(updatedState)
}
