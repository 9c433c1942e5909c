/*
 * Declares how to obtain a checkout order ID, keeping an unavailable result separate from a failed
 * one and carrying the ID on success.
 */
package purchase

interface GetCheckoutOrderIdUseCase {
    suspend fun getCheckoutOrderId(
        linkId: String,
        selectedRawSize: String,
        purchaseIntentSessionID: String,
        paymentType: String?,
    ): CheckoutOrderIdResult

    sealed class CheckoutOrderIdResult {
        object Unavailable : CheckoutOrderIdResult()
        object Failed : CheckoutOrderIdResult()
        data class Success(val checkoutOrderId: String) : CheckoutOrderIdResult()
    }
}
