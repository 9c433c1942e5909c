/*
 * Emits an OpenSearchAddressScreen event tagged with the billing source on the view model's event
 * flow, so observers can open address search for billing.
 */
package app.checkout.shipping

import com.dalterel.native_checkout.address.form.view.uk.ShippingAddressViewModel

suspend fun SearchBillingAddressClickedCoroutine(model: ShippingAddressViewModel) {
    model.addressAnalyticsTracker.eventChannel
    val event = ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen(
        ShippingAddressViewModel.UiEvent.OpenSearchAddressScreen.SearchSource.BillingSource
    )
    model.eventFlow.emit(event)
}
