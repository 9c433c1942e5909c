/*
 * Takes a no-argument click callback and launches a coroutine in the view model's scope, on its
 * dispatcher, that constructs BillingLastNameGoToNextAction.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingLastNameGoToNextClickedReference(
    private val viewModel: ShippingAddressViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingLastNameGoToNextAction(viewModel)
        }
    }
}
