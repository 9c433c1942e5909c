/*
 * Moves focus on from the billing city field by passing its index and the whole current state to
 * ShippingAddressViewModel.handleFocusChange; this class writes no state itself.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope

// Body of ShippingAddressViewModel.onBillingCityGoToNextClicked.
class BillingCityNextCoroutine(private val viewModel: ShippingAddressViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow.value
        ShippingAddressViewModel.handleFocusChange(
            viewModel,
            state.billingCity.index,
            state
        )
    }
}
