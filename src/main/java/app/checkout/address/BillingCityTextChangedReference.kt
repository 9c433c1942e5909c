/*
 * Turns each city text change into a coroutine launched in the view model's scope on its
 * dispatcher, running BillingCityTextCoroutine with the new text.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingCityTextChangedReference(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingCityTextCoroutine(viewModel, p1).invoke(this)
        }
    }
}
