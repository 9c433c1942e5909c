/*
 * Declares the suspending purchase operations (reading the purchase state, loading order details
 * and placing an order), each returning its own sealed result family. A Success bundles every
 * section of the reviewed order. PurchaseError extends Outcome, so code that handles an Outcome
 * can meet Empty, Retry, Timeout or any PurchaseFailure.
 */
package checkout6



interface PurchaseService {

    suspend fun getPurchaseState(
        checkOutOrderId: String
    ): PurchaseError

    suspend fun getOrderDetails(
        checkOutOrderId: String
    ): OrderDetailsResult

    suspend fun placeOrder(
        isMarketingOptIn: Boolean,
        checkOutOrderId: String
    ): PurchaseStatus

    /**
     * Loading and Failure carry no data; only Success holds the order's status, shipping,
     * delivery, payment, product, legal, cost and analytics sections.
     */
    sealed class OrderDetailsResult {
        object Loading : OrderDetailsResult()
        object Failure : OrderDetailsResult()

        data class Success(
            val orderStateResponse: OrderStatus,
            val shippingInfo: ShippingInfoResponse,
            val deliveryMethodInfo: DeliveryMethodInfoResponse,
            val paymentInfo: PaymentInfo,
            val productSummary: ProductSummary,
            val legalInfo: LegalInfo,
            val costInfo: CostInfoResponse,
            val analytics: ReviewAnalytics
        ) : OrderDetailsResult()
    }

    sealed class Outcome {
        object Empty : Outcome()
    }

    /**
     * Because this extends Outcome, the value returned by getPurchaseState can be passed wherever
     * an Outcome is expected.
     */
    sealed class PurchaseError : Outcome() {
        object Retry : PurchaseError()
        object Timeout : PurchaseError()

        sealed class PurchaseFailure : PurchaseError() {
            data class RequestError(val code: Int) : PurchaseFailure() {
                // The code is shown by its name, not its number
                override fun toString(): String {
                    return "RequestError(code=$code)"
                }

                /**
                 * Returns the code itself, so errors with equal codes hash equally, in line with
                 * the data-class equality on code; a code of 404 hashes to 404.
                 */
                override fun hashCode(): Int {
                    return code
                }
            }

            object Expired : PurchaseFailure()
            object Rejected : PurchaseFailure()
            object Unknown : PurchaseFailure()
            object Cancelled : PurchaseFailure()

            /**
             * Carries the 3-D Secure challenge URL as a plain string.
             */
            data class AuthenticationRequired(
                val url3DSecureChallenge: String
            ) : PurchaseFailure()
        }
    }

    /**
     * Result of placeOrder: Approved, Pending or Declined.
     */
    sealed class PurchaseStatus {
        object Approved : PurchaseStatus()
        object Pending : PurchaseStatus()
        object Declined : PurchaseStatus()
    }
}
