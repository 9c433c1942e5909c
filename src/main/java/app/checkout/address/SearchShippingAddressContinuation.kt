/*
 * Asks the UI to open the address search screen by emitting an OpenSearchAddressScreen event
 * tagged with ShippingSearchSource on the event channel.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onSearchShippingAddressClicked() {
    uiEventSender.eventChannel
    eventChannel.emit(
        ShippingAddressViewModel.Event.OpenSearchAddressScreen(
            ShippingAddressViewModel.Event.OpenSearchAddressScreen.SearchSource.ShippingSearchSource,
        ),
    )
}
