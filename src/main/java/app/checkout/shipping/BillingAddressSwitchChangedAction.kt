package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

/**
 * Sets useShippingAddressAsBillingAddress, runs the state through the fields' visibility use case, then
 * stores the processed result with updateState.
 */
class BillingAddressSwitchChangedAction(
    val viewModel: ShippingAddressViewModel,
    val switchedOn: Boolean,
) {
    suspend fun run() {
        val newState = viewModel.mutableState.value.copy(useShippingAddressAsBillingAddress = switchedOn)
        val processedState = viewModel.addressSearchResultProvider(newState, false)
        viewModel.updateState(processedState)
    }
}
