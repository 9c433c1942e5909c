/*
 * Payload events: MarketingOptIn carries the opt-in checkbox's new checked state.
 */
package app.checkout.items

sealed interface CheckoutEvent {
    object NoOpEvent: CheckoutEvent
    data class MarketingOptIn(val isChecked: Boolean): CheckoutEvent
}
