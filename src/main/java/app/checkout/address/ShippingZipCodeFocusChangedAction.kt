/*
 * Applies a focus change to the shipping zip code field by passing it through updateEnabledState,
 * then storing the result with updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ShippingZipCodeFocusChangedAction(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean
) {
    suspend fun invoke() {
        val currentState = viewModel.stateFlow.value
        val field = currentState.shippingZipCode
        val updatedField = viewModel.updateEnabledState(field, focused)
        // The copy starts from a fresh read of stateFlow.value, not currentState, so the other
        // fields are whatever the state holds once updateEnabledState returns.
        val newState = viewModel.stateFlow.value.copy(shippingZipCode = updatedField)
        viewModel.updateState(newState)
    }
}
