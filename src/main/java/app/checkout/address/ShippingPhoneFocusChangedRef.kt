package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound to one view model; arity 1 and the descriptor must match
 * onShippingPhoneNumberFocusChanged.
 */
class ShippingPhoneFocusChangedRef(model: ShippingAddressViewModel) :
	FunctionReferenceImpl(
		1,
		model,
		ShippingAddressViewModel::class.java,
		"onShippingPhoneNumberFocusChanged",
		"onShippingPhoneNumberFocusChanged(Z)Lkotlinx/coroutines/Job;",
		// the returned Job is coerced to Unit
		8
	), (Boolean) -> Unit {
	override fun invoke(p0: Boolean) {
		val viewModel = boundReceiver as ShippingAddressViewModel
		// Returns at once; the action runs on the view model's dispatcher and stops when
		// viewModelScope is cancelled.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			ShippingPhoneNumberFocusChangedAction(viewModel, p0)
		}
	}
}
