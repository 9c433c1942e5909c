package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

/**
 * Arity 0, and the name must match onShippingFirsNameGoToNextClicked exactly as spelled.
 */
class ShippingFirstNameGoToNextRef(model: ShippingAddressViewModel) :
	FunctionReferenceImpl(
		0,
		model,
		ShippingAddressViewModel::class.java,
		"onShippingFirsNameGoToNextClicked",
		"onShippingFirsNameGoToNextClicked()Lkotlinx/coroutines/Job;",
		// the returned Job is coerced to Unit
		8
	), () -> Unit {
	override fun invoke() {
		val viewModel = boundReceiver as ShippingAddressViewModel
		// Returns at once; the action runs on the view model's dispatcher and stops when
		// viewModelScope is cancelled.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			ShippingFirstNameGoToNextAction(viewModel)
		}
	}
}
