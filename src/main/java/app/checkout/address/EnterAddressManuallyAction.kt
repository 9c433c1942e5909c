/*
 * Rebuilds the form state through shippingAddressViewModelStateUpdates with a true flag and writes
 * the result straight to stateFlow.value, without going through updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class EnterAddressManuallyAction(private val viewModel: ShippingAddressViewModel) {
    suspend fun invoke() {
        viewModel.uiEventSender.eventChannel

        // Update state
        val currentState = viewModel.stateFlow.value
        val updatedState = viewModel.shippingAddressViewModelStateUpdates(currentState, true)
        viewModel.stateFlow.value = updatedState
    }
}
