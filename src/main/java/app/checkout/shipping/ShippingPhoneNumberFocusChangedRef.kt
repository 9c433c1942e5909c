/*
 * Each focus change launches, in viewModelScope on the view model's dispatcher, a
 * ShippingPhoneNumberFocusChangedAction built from the view model, the focus flag and null.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShippingPhoneNumberFocusChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isFocused: Boolean) {
        // The action is cast to the launch block type; invoke returns before it runs.
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = ShippingPhoneNumberFocusChangedAction(viewModel, isFocused, null) as suspend CoroutineScope.() -> Unit)
    }
}
