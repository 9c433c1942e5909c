/*
 * Passes the email field's index, together with the current state snapshot, to the view model's
 * handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

class EmailGoToNextClickedAction(private val viewModel: ShippingAddressViewModel) {
    suspend fun invoke() {
        val currentState = viewModel.stateFlow.value
        val field = currentState.emailAddress
        val index = field.index
        viewModel.handleFocusChange(index, currentState)
    }
}
