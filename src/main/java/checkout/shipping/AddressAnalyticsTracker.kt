/*
 * Sends checkout shipping analytics events through a composite tracker. A flag lets ViewedCart go
 * out at most once between calls to trackPurchaseIntent. Errors are reported as fixed text labels.
 */
package checkout.shipping

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import app.support.checks.CommonUtils

class AddressAnalyticsTracker(tracker: CompositeAnalyticsTracker) {

    val eventChannel: AnalyticsTracker = tracker

    // True while resetIfPending should still send its event; re-armed by trackPurchaseIntent.
    private var resetPending: Boolean = true

    /**
     * The flag starts true, so the first call sends ViewedCart. Later calls send nothing until
     * trackPurchaseIntent sets the flag again.
     */
    fun resetIfPending() {
        if (resetPending) {
            eventChannel.track(AnalyticsEvent.ViewedCart)
            resetPending = false
        }
    }

    fun trackPurchaseIntent(purchaseIntentSessionId: String, orderState: String) {
        resetPending = true
        eventChannel.track(
            AnalyticsEvent.ScreenViewedShippingForm(
                purchaseIntentSession = CommonUtils.newCheckoutRequest(purchaseIntentSessionId),
                checkoutOrder = CommonUtils.createOrderState(orderState)
            )
        )
    }

    fun trackError(error: AddressError) {
        eventChannel.track(
            AnalyticsEvent.ShippingFormError(
                label = when (error) {
                    AddressError.GenericError -> "generic_error"
                    AddressError.InvalidAddressError -> "invalid_address"
                    AddressError.RefusedAddressError -> "refused_address"
                }
            )
        )
    }

    sealed class AddressError {
        object GenericError : AddressError()
        object InvalidAddressError : AddressError()
        object RefusedAddressError : AddressError()
    }
}
