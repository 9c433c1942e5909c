/*
 * Stores new billing city text: updateFieldValue builds the updated field from the current field
 * and the text, which may be null, and the state is then replaced with it.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel
import kotlinx.coroutines.CoroutineScope

// Body of ShippingAddressViewModel.onBillingCityTextChanged.
class BillingCityTextCoroutine(
    private val viewModel: ShippingAddressViewModel,
    private val text: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.stateFlow.value
        val updatedField = ShippingAddressViewModel.updateFieldValue(
            viewModel,
            state.billingCity,
            text
        )
        // Copying from a fresh read of the flow means only billingCity changes.
        val currentState = viewModel.stateFlow.value
        viewModel.updateState(currentState.copy(billingCity = updatedField))
    }
}
