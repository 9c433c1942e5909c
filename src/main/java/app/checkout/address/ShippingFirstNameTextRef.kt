/*
 * Turns shipping first name text into a coroutine that passes it to shippingFirstNameTextChanged
 * on the view model.
 */
package app.checkout.address

import app.util.AppHelpers
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

// Reference to ShippingAddressViewModel.onShippingFirstNameTextChanged.
class ShippingFirstNameTextRef(private val viewModel: ShippingAddressViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // launch is not awaited, so the handler runs on viewModel.dispatcher after invoke returns.
        AppHelpers.getViewModelScope(viewModel).launch(
            viewModel.dispatcher,
            block = { viewModel.shippingFirstNameTextChanged(text) }
        )
    }
}
