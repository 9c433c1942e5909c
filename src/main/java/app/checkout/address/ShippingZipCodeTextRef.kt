/*
 * Gives shipping zip code text input a one-argument String callback form that launches a coroutine
 * on viewModel.dispatcher in the view model's scope.
 */
package app.checkout.address

import app.util.AppHelpers
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

// Reference to ShippingAddressViewModel.onShippingZipCodeTextChanged.
class ShippingZipCodeTextRef(private val viewModel: ShippingAddressViewModel) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // The text is captured for the block, and invoke returns once the coroutine is launched.
        AppHelpers.getViewModelScope(viewModel).launch(
            viewModel.dispatcher,
            block = { ZipCodeTextChangedCoroutine(viewModel, text) }
        )
    }
}
