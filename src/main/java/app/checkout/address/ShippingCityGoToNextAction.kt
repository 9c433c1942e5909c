/*
 * Handles go-to-next on the shipping city field by passing that field's index and the current
 * state snapshot to handleFocusChange.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingCityGoToNextAction(viewModel: ShippingAddressViewModel) {
	val currentState = viewModel.stateFlow.value
	val index = currentState.shippingCity.index
	viewModel.handleFocusChange(index, currentState)
}
