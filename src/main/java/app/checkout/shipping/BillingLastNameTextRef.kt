/*
 * Each text change launches a coroutine in viewModelScope on the view model's dispatcher, which
 * builds a BillingLastNameTextChangedCoroutine for the text and invokes it.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

internal class BillingLastNameTextRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingLastNameTextChangedCoroutine(viewModel, text)()
        }
    }
}
