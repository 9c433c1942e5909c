/*
 * Stores second address line text in state with leading whitespace removed, setting userInput
 * directly instead of going through updateFieldValue.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun ShippingSecondLineTextChangedAction(viewModel: ShippingAddressViewModel, text: String) {
	val newState = viewModel.stateFlow.value
	// trimStart keeps inner and trailing spaces, so "  Apt 4 " becomes "Apt 4 ".
	val newField = newState.shippingAddressSecondLine.copy(
		userInput = text.trimStart()
	)
	viewModel.updateState(viewModel.stateFlow.value.copy(shippingAddressSecondLine = newField))
}
