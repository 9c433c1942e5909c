/*
 * getOrderOutcome suspends and returns a sealed result that callers can branch on with an
 * exhaustive when. The result is a Success that holds every section of the order's outcome, or a
 * ServerError or NetworkError singleton.
 */
package order

import `in`.OrderState
import `in`.PaymentMethod2
import `in`.ProductSummaryResponse

interface OrderOutcomeRepository {
    /**
     * Success carries every section of the order's outcome.
     */
    sealed class OrderOutcomeResult {
        class Success(
            val orderState: OrderState,
            val aboutOrder: AboutOrderResponse,
            val helpInfo: HelpInfoResponse,
            val products: ProductSummaryResponse,
            val shippingInfo: AddressInfoResponse,
            val billingInfo: AddressInfoResponse,
            val paymentInfo: PaymentMethod2,
            val costInfo: CostInfoResponse,
            val analyticsInfo: OrderOutcomeAnalyticsResponse
        ) : OrderOutcomeResult()
        /**
         * ServerError and NetworkError carry no detail, so the cause never reaches the caller.
         */
        object ServerError : OrderOutcomeResult()
        object NetworkError : OrderOutcomeResult()
    }

    suspend fun getOrderOutcome(orderId: String): OrderOutcomeResult
}
