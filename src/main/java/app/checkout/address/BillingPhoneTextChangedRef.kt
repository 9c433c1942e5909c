/*
 * Adapts a text callback for the billing phone field, launching billingPhoneNumberTextChanged in
 * viewModelScope with each string received.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

/**
 * Bound to one view model; stands for onBillingPhoneNumberTextChanged.
 */
class BillingPhoneTextChangedRef(private val model: ShippingAddressViewModel) : (String) -> Unit {
	override fun invoke(p0: String) {
		val viewModel = model
		// invoke does not wait; each string gets its own coroutine on viewModel.dispatcher.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			viewModel.billingPhoneNumberTextChanged(p0)
		}
	}
}
