/*
 * Each focus change launches a coroutine in the view model's viewModelScope, on its dispatcher,
 * that runs BillingFirstNameFocusChangedAction with the new focus flag; invoke returns without
 * waiting for it.
 */
package app.checkout.shipping

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BillingFirstNameFocusRef(
    private val viewModel: ShippingAddressViewModel,
) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        viewModel.viewModelScope.launch(viewModel.dispatcher, block = BillingFirstNameFocusChangedAction(viewModel, focused, null) as suspend CoroutineScope.() -> Unit)
    }
}
