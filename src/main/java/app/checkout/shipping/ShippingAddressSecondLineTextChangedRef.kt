/*
 * Each text change launches a coroutine in viewModelScope on the view model's dispatcher, whose
 * body builds a ShippingSecondLineTextCoroutine from the view model and the new text.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingAddressSecondLineTextChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    /**
     * Returns as soon as the coroutine is launched.
     */
    override fun invoke(secondLine: String) {
        this.viewModel.viewModelScope
            .launch(this.viewModel.dispatcher) {
                ShippingSecondLineTextCoroutine(viewModel, secondLine)
            }
    }
}
