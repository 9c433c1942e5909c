/*
 * Adds a payment method through the repository with a completed action state and all other
 * arguments null, then converts the repository's result into one of the selector's four outcomes.
 */
package checkout2

import app.payment.ActionState
import app.payment.Pending
import app.payment.PaymentMethodRepository
import app.payment.PaymentResult
import app.payment.Succeeded

/**
 * Selects Google Pay through the repository and maps its result to a [PaymentMethodSelector.SelectionResult].
 */
class GPayPaymentMethodSelector(
    private val paymentMethodRepository: PaymentMethodRepository,
) : PaymentMethodSelector {

    /**
     * Only paymentMethodId reaches the repository; the value argument is not passed on.
     */
    override suspend fun select(paymentMethodId: String, value: String): PaymentMethodSelector.SelectionResult {
        val result =
            paymentMethodRepository.addPayment(paymentMethodId, ActionState.ActionCompleted, null, null, null, null)

        // Each repository outcome maps to exactly one selection result: Succeeded gives Available,
        // Pending gives Failed, Failed gives Ineligible and Cancelled gives Unavailable.
        return when (result) {
            is Succeeded -> PaymentMethodSelector.SelectionResult.Available
            is Pending -> PaymentMethodSelector.SelectionResult.Failed
            PaymentResult.Failed -> PaymentMethodSelector.SelectionResult.Ineligible
            PaymentResult.Cancelled -> PaymentMethodSelector.SelectionResult.Unavailable
        }
    }
}
