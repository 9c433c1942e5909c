/*
 * Turns a shipping zip code focus flag into a coroutine that builds
 * ShippingZipCodeFocusChangedAction from the view model and the flag, then invokes it.
 */
package app.checkout.address

import app.util.AppHelpers
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

// Reference to ShippingAddressViewModel.onShippingZipCodeFocusChanged.
class ShippingZipCodeFocusRef(private val viewModel: ShippingAddressViewModel) : Function1<Boolean, Unit> {
    override fun invoke(focused: Boolean) {
        // The action runs on viewModel.dispatcher after invoke has returned.
        AppHelpers.getViewModelScope(viewModel).launch(
            viewModel.dispatcher,
            block = { ShippingZipCodeFocusChangedAction(viewModel, focused).invoke() }
        )
    }
}
