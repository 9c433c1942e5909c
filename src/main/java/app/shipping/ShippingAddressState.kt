/*
 * Screen states of the shipping-address flow. Each state is a data-free singleton object, so
 * states compare by identity.
 */
package app.shipping

sealed class ShippingAddressState {
    object IdleState : ShippingAddressState()
    object LoadingState : ShippingAddressState()
    object ErrorState : ShippingAddressState()
    object SubmittingState : ShippingAddressState()
    object SuccessState: ShippingAddressState()
    object EmptyState : ShippingAddressState()
    object PollingState : ShippingAddressState()
}
