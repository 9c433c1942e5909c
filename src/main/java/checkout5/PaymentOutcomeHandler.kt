/*
 * Turns payment errors and outcomes into analytics events and sends them through the injected
 * tracker. Errors become PurchaseAttemptError events carrying a fixed name, while outcomes map to
 * existing event objects. The class also holds flags, which neither function here reads or writes.
 */
package checkout5

import app.analytics.events.AnalyticsEvent
import app.analytics2.AnalyticsTracker

class PaymentOutcomeHandler(
    val eventSink: AnalyticsTracker
) {
    private var hasFailed = false

    // Set once the review order scroll has been tracked, so it is sent only once.
    var isScrollTracked = false

    fun reportError(
        error: PaymentError
    ) {
        // Each error maps to a fixed lowercase name. For example, PaymentRefused sends
        // PurchaseAttemptError with "payment_refused".
        val eventName = when (error) {
            PaymentError.GenericError -> "generic_error"
            PaymentError.PaymentRefused -> "payment_refused"
        }
        eventSink.track(
            AnalyticsEvent.PurchaseAttemptError(eventName)
        )
    }

    fun reportOutcome(
        outcome: PaymentOutcome
    ) {
        // This when is exhaustive over the sealed outcome, so adding an outcome means choosing an
        // event for it here.
        eventSink.track(
            when (outcome) {
                PaymentOutcome.Cancelled -> AnalyticsEvent.ClickedApplyCoupon
                PaymentOutcome.Succeeded -> AnalyticsEvent.ClickedContinue
                PaymentOutcome.Unknown -> AnalyticsEvent.ClosedCart
            }
        )
    }

    sealed class PaymentOutcome {
        data object Succeeded : PaymentOutcome()
        data object Unknown : PaymentOutcome()
        data object Cancelled : PaymentOutcome()
    }

    sealed class PaymentError {
        data object GenericError : PaymentError()
        data object PaymentRefused : PaymentError()
    }
}
