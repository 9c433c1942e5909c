package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Bound to one view model; arity 1 and the descriptor must match onBillingFirstNameTextChanged.
 */
class BillingFirstNameTextChangedRef(model: ShippingAddressViewModel) :
	FunctionReferenceImpl(
		1,
		model,
		ShippingAddressViewModel::class.java,
		"onBillingFirstNameTextChanged",
		"onBillingFirstNameTextChanged(Ljava/lang/String;)Lkotlinx/coroutines/Job;",
		// the returned Job is coerced to Unit
		8
	), (String) -> Unit {
	override fun invoke(p0: String) {
		val viewModel = boundReceiver as ShippingAddressViewModel
		// Returns at once; the action runs on the view model's dispatcher and stops when
		// viewModelScope is cancelled.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			BillingFirstNameTextChangedAction(viewModel, p0)
		}
	}
}
