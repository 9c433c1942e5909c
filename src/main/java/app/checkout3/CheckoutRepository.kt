/*
 * Contract for fetching a checkout order ID. Callers get a sealed result that separates a returned
 * ID from server-side failures and from network failures.
 */
package app.checkout3

interface CheckoutRepository {

    sealed class CheckoutOrderIdResult {
        data class Success(val checkoutOrderId: String) : CheckoutOrderIdResult()
        object ServerError : CheckoutOrderIdResult()
        object NetworkError : CheckoutOrderIdResult()
    }

    suspend fun getCheckoutOrderId(
        buyOptionId: String,
        rawSize: String,
        purchaseIntentSessionId: String,
        paymentType: String?
    ): CheckoutOrderIdResult
}
