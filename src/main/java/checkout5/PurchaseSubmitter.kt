/*
 * Defines submitting a purchase for a payment provider, given a payment session id, a payment data
 * string and an estimated-price flag. The result is Success, Failure or Pending.
 */
package checkout5

import app.checkout.items.CheckoutItem

interface PurchaseSubmitter {
    suspend fun submit(
        paymentProvider: CheckoutItem.TypedCheckoutItem.ItemType.PaymentMethod.PaymentProvider,
        paymentSessionId: String,
        paymentData: String,
        isEstimatedPrice: Boolean,
    ): PurchaseSubmitResult

    sealed class PurchaseSubmitResult {
        data object Success : PurchaseSubmitResult()
        data object Failure : PurchaseSubmitResult()
        data object Pending : PurchaseSubmitResult()
    }
}
