/*
 * Adapts a focus callback for the billing phone field: each call launches a coroutine in
 * viewModelScope that calls billingPhoneNumberFocusChanged with the flag.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

/**
 * Bound to one view model; stands for onBillingPhoneNumberFocusChanged.
 */
class BillingPhoneFocusChangedRef(private val model: ShippingAddressViewModel) : (Boolean) -> Unit {
	override fun invoke(p0: Boolean) {
		val viewModel = model
		// invoke does not wait for the work, which runs on viewModel.dispatcher and stops if
		// viewModelScope is cancelled.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			viewModel.billingPhoneNumberFocusChanged(p0)
		}
	}
}
