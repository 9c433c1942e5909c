/*
 * Handles focus on the billing state field. Gaining focus first emits OpenSelectStateView for
 * billing. The billing state field's enabled state is then recomputed from the focus flag and
 * stored.
 */
package app.checkout.address

import com.dalterel.native_checkout.address.form.view.us.ShippingAddressViewModel

internal suspend fun ShippingAddressViewModel.onSelectBillingStateFocusChanged(hasFocus: Boolean) {
    // Losing focus emits no event; only the enabled state below changes.
    if (hasFocus) {
        eventChannel.emit(
            ShippingAddressViewModel.Event.OpenSelectStateView(
                ShippingAddressViewModel.Event.OpenSelectStateView.Source.Billing
            )
        )
    }
    val something = updateEnabledState(
        textEnabledState = stateFlow.value.billingUsaState,
        state = hasFocus,
    )
    updateState(stateFlow.value.copy(billingUsaState = something))
}
