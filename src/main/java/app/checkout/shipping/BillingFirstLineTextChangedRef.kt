/*
 * Each text change launches a coroutine on viewModelScope with the view model's dispatcher, and
 * that coroutine runs BillingFirstLineTextCoroutine with the new text. invoke itself returns at
 * once.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingFirstLineTextChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingFirstLineTextCoroutine(viewModel, text).run()
        }
    }
}
