/*
 * Adapts a no-argument callback so each call launches shippingFirstNameGoToNextClicked in
 * viewModelScope on viewModel.dispatcher.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

/**
 * Takes no argument; stands for onShippingFirsNameGoToNextClicked.
 */
class ShippingFirstNameGoToNextRef(private val model: ShippingAddressViewModel) : () -> Unit {
	override fun invoke() {
		val viewModel = model
		// invoke does not wait for this call, and repeated clicks each launch their own coroutine.
		viewModel.viewModelScope.launch(viewModel.dispatcher) {
			viewModel.shippingFirstNameGoToNextClicked()
		}
	}
}
