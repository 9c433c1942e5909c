/*
 * Each focus change launches a coroutine on viewModelScope with the view model's dispatcher, and
 * its body constructs ShippingFirstLineFocusCoroutine from the view model and the focused flag.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.launch

class ShippingFirstLineFocusChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            ShippingFirstLineFocusCoroutine(viewModel, focused)
        }
    }
}
