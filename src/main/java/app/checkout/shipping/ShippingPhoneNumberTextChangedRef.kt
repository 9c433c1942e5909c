/*
 * Each text change launches, in viewModelScope on the view model's dispatcher, a
 * ShippingPhoneNumberTextChangedAction built from the view model, the new number and null.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShippingPhoneNumberTextChangedRef(
    private val viewModel: ShippingAddressViewModel,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        // The action is cast to the launch block type; invoke returns before it runs.
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = ShippingPhoneNumberTextChangedAction(viewModel, phoneNumber, null) as suspend CoroutineScope.() -> Unit)
    }
}
