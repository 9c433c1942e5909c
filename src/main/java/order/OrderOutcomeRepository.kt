package order

interface OrderOutcomeRepository {
    /**
     * In Success only orderState is required, and every other section may be null.
     */
    sealed class OrderOutcomeResult {
        class Success(
            val orderState: OrderState,
            val aboutOrder: AboutOrderResponse?,
            val helpInfo: HelpInfoResponse?,
            val products: ProductSummaryResponse?,
            val shippingInfo: AddressInfoResponse?,
            val billingInfo: AddressInfoResponse?,
            val paymentInfo: PaymentMethod2?,
            val costInfo: CostInfoResponse?,
            val analyticsInfo: OrderOutcomeAnalyticsResponse?
        ) : OrderOutcomeResult()
        object ServerError : OrderOutcomeResult()
        /**
         * NetworkError means an IO failure, and ServerError means a bad status or unparseable
         * JSON.
         */
        object NetworkError : OrderOutcomeResult()
    }

    suspend fun getOrderOutcome(orderId: String): OrderOutcomeResult
}
