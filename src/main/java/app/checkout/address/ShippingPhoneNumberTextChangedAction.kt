/*
 * Stores new text in the shipping phone field by running the field through updateFieldValue, then
 * saving the result with updateState.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ShippingPhoneNumberTextChangedAction(
    private val viewModel: ShippingAddressViewModel,
    private val phoneNumber: String
) {
    suspend fun invoke() {
        val currentState = viewModel.stateFlow.value
        val field = currentState.shippingPhoneNumber
        val updatedField = viewModel.updateFieldValue(field, phoneNumber)
        // The copy starts from a fresh read of stateFlow.value, not currentState, so the other
        // fields are whatever the state holds once updateFieldValue returns.
        val newState = viewModel.stateFlow.value.copy(shippingPhoneNumber = updatedField)
        viewModel.updateState(newState)
    }
}
