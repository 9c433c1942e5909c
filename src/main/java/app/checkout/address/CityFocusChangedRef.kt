/*
 * Callable object that, on each focus change of the shipping city field, starts a coroutine
 * running ShippingCityFocusChangedAction on the view model's dispatcher.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

// Bound reference to ShippingAddressViewModel.onShippingCityFocusChanged.
class CityFocusChangedRef(private val viewModel: ShippingAddressViewModel) :
    (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // The launch returns at once, and viewModelScope cancels the action when the view model is
        // cleared.
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            CoroutineStart.DEFAULT
        ) { ShippingCityFocusChangedAction(viewModel, focused) }
    }
}
