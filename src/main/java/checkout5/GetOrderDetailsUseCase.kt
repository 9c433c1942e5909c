/*
 * Declares the order-details lookup. An order id goes in, and NotFound, Unavailable or a Success
 * comes back.
 */
package checkout5

interface GetOrderDetailsUseCase {
    sealed class OrderDetailsResult {
        object NotFound : OrderDetailsResult()
        object Unavailable : OrderDetailsResult()
        /**
         * Success is the only variant with data. It carries every review-screen section, plus a
         * continue flag computed apart from orderState.
         */
        data class Success(
            val orderState: ReviewStep,
            val shippingInfo: ShippingInfoResult,
            val deliveryMethodInfo: DeliveryMethodInfoResult,
            val paymentInfo: PaymentInfoResult,
            val productSummary: ProductSummaryResult,
            val legalInfo: LegalInfoResult,
            val costInfo: CostInfoResult,
            val isContinueCtaEnabled: Boolean,
            val analytics: ReviewOrderDetailsAnalyticsResult,
        ) : OrderDetailsResult()
    }

    suspend operator fun invoke(orderId: String): OrderDetailsResult
}
