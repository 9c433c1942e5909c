package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

/**
 * Emits an OpenSelectStateView event tagged Source.Shipping, so the collector of eventChannel can
 * open the state picker for shipping.
 */
internal suspend fun ShippingAddressViewModel.onSelectShippingStateClicked() {
    eventChannel.emit(
        ShippingAddressViewModel.Event.OpenSelectStateView(
            ShippingAddressViewModel.Event.OpenSelectStateView.Source.Shipping
        )
    )
}
