/*
 * Implements (String) -> Unit by running the view model's billing first-line text handler in a
 * coroutine on the view model's dispatcher.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingFirstLineTextRef(private val viewModel: ShippingAddressViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        // viewModelScope lets this non-suspending callback start the work, and the work is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.onBillingAddressFirstLineTextChanged(p1) }
    }
}
