/*
 * Applies a billing city focus change: updateEnabledState derives a new field from the current one
 * and the focus flag, and the view model's state is then replaced with that field.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope

// Body of ShippingAddressViewModel.onBillingCityFocusChanged.
class BillingCityFocusCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val focused: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow.value
        val updatedField = ShippingAddressViewModel.updateEnabledState(
            viewModel,
            state.billingCity,
            focused
        )
        // The flow is read again here, so every other field keeps the value it holds now and only
        // billingCity takes the computed field.
        val currentState = viewModel.stateFlow.value
        viewModel.updateState(currentState.copy(billingCity = updatedField))
    }
}
