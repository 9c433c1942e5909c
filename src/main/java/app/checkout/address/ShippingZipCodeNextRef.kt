/*
 * Gives the shipping zip code "next" action a no-argument callback form that launches a coroutine
 * on viewModel.dispatcher in the view model's scope.
 */
package app.checkout.address

import app.util.AppHelpers
import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.launch

// Reference to ShippingAddressViewModel.onShippingZipCodeGoToNextClicked.
class ShippingZipCodeNextRef(private val viewModel: ShippingAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        // invoke returns as soon as the coroutine is launched and does not wait for its block.
        AppHelpers.getViewModelScope(viewModel).launch(
            viewModel.dispatcher,
            block = { ZipCodeGoToNextCoroutine(viewModel) }
        )
    }
}
