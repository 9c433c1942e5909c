package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

/**
 * Handles focus on the shipping state field. Gaining focus first emits OpenSelectStateView for
 * shipping. The shipping state field's enabled state is then recomputed from the focus flag and
 * stored.
 */
internal suspend fun ShippingAddressViewModel.onSelectShippingStateFocusChanged(hasFocus: Boolean) {
    // Losing focus emits no event; only the enabled state below changes.
    if (hasFocus) {
        eventChannel.emit(
            ShippingAddressViewModel.Event.OpenSelectStateView(
                ShippingAddressViewModel.Event.OpenSelectStateView.Source.Shipping
            )
        )
    }
    val something = updateEnabledState(
        textEnabledState = stateFlow.value.shippingUsaState,
        state = hasFocus,
    )
    updateState(stateFlow.value.copy(shippingUsaState = something))
}
