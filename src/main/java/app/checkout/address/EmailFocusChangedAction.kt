/*
 * Applies a focus change to the email field by passing the field and flag through
 * updateEnabledState, then storing the result with updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class EmailFocusChangedAction(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean
) {
    suspend fun invoke() {
        val currentState = viewModel.stateFlow.value
        val emailField = currentState.emailAddress
        val updatedField = viewModel.updateEnabledState(emailField, focused)
        // The copy starts from a fresh read of stateFlow.value, not currentState, so the other
        // fields are whatever the state holds once updateEnabledState returns.
        val newState = viewModel.stateFlow.value.copy(emailAddress = updatedField)
        viewModel.updateState(newState)
    }
}
