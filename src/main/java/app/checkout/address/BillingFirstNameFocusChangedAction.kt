/*
 * Rebuilds the billing first-name field from the focus flag with updateEnabledState and stores it
 * in the view model's state.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun BillingFirstNameFocusChangedAction(
	viewModel: ShippingAddressViewModel,
	hasFocus: Boolean
) {
	val currentState = viewModel.stateFlow.value
	val currentField = currentState.billingFirstName
	val newField = viewModel.updateEnabledState(currentField, hasFocus)
	// The copy starts from a fresh stateFlow read, so only billingFirstName is replaced.
	viewModel.updateState(
		viewModel.stateFlow.value.copy(
			billingFirstName = newField
		)
	)
}
