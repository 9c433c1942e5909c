/*
 * Passes the current state and the flag true through addressSearchResultProvider, then stores the
 * returned state through updateState.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun onEnterAddressManuallyCoroutine(viewModel: ShippingAddressViewModel) {
    viewModel.addressAnalyticsTracker.eventChannel

    val mutableState = viewModel.mutableState
    viewModel.updateState(
        viewModel.addressSearchResultProvider(
            mutableState.value,
            true,
        ),
    )
}
