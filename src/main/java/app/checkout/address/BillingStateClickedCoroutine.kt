package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

/**
 * Emits an OpenSelectStateView event tagged Source.Billing, so the collector of eventChannel can
 * open the state picker for billing.
 */
internal suspend fun ShippingAddressViewModel.onSelectBillingStateClicked() {
    eventChannel.emit(
        ShippingAddressViewModel.Event.OpenSelectStateView(
            ShippingAddressViewModel.Event.OpenSelectStateView.Source.Billing
        )
    )
}
