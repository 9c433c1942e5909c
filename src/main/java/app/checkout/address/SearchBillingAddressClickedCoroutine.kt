/*
 * Asks the fragment to open address search for the billing address. It does this by emitting
 * OpenSearchAddressScreen with BillingSearchSource on the view model's eventChannel.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

suspend fun SearchBillingAddressClickedCoroutine(viewModel: ShippingAddressViewModel) {
    viewModel.uiEventSender.eventChannel
    viewModel.eventChannel.emit(
        ShippingAddressViewModel.Event.OpenSearchAddressScreen(
            ShippingAddressViewModel.Event.OpenSearchAddressScreen.SearchSource.BillingSearchSource
        )
    )
}
