/*
 * Turns a Boolean focus callback into a coroutine launched on viewModelScope with the view model's
 * dispatcher, which runs BillingFirstLineFocusCoroutine. invoke returns without waiting for it.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class BillingFirstLineFocusChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            BillingFirstLineFocusCoroutine(viewModel, focused).run()
        }
    }
}
