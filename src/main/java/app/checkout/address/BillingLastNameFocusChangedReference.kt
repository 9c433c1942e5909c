/*
 * Receives a billing last-name focus flag and launches a coroutine in the view model's scope, on
 * its dispatcher, that constructs BillingLastNameFocusChangedAction with it.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingLastNameFocusChangedReference(
    private val viewModel: ShippingAddressViewModel,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingLastNameFocusChangedAction(viewModel, p1)
        }
    }
}
