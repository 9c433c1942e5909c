/*
 * Each text change launches a coroutine in the view model's viewModelScope, on its dispatcher,
 * that runs BillingCityTextChangedAction with the new text; invoke returns without waiting for it.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BillingCityTextRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = BillingCityTextChangedAction(viewModel, text, null) as suspend CoroutineScope.() -> Unit)
    }
}
