/*
 * Runs typed text through updateFieldValue for the billing first-name field and writes the
 * resulting field back into state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun BillingFirstNameTextChangedAction(viewModel: ShippingAddressViewModel, text: String) {
	val currentState = viewModel.stateFlow.value
	val currentField = currentState.billingFirstName
	val newField = viewModel.updateFieldValue(currentField, text)
	// The copy starts from a fresh stateFlow read, so only billingFirstName is replaced.
	viewModel.updateState(
		viewModel.stateFlow.value.copy(
			billingFirstName = newField
		)
	)
}
