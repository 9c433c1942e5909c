/*
 * Passes the shipping phone field's index, together with the current state snapshot, to the view
 * model's handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class ShippingPhoneNumberGoToNextAction(private val viewModel: ShippingAddressViewModel) {
    suspend fun invoke() {
        val currentState = viewModel.stateFlow.value
        val index = currentState.shippingPhoneNumber.index
        viewModel.handleFocusChange(index, currentState)
    }
}
