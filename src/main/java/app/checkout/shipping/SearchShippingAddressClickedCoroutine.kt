/*
 * Emits an OpenSearchAddressScreen event tagged with the shipping source on the view model's event
 * flow, so observers can open address search for shipping.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun SearchShippingAddressClickedCoroutine(model: ShippingAddressViewModel) {
    model.addressAnalyticsTracker.eventChannel
    val event = ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen(
        ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen.SearchSource.ShippingSource
    )
    model.eventFlow.emit(event)
}
