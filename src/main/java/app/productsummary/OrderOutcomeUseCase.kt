/*
 * Declares a suspending call that returns an order's outcome by id, along with the outcome types:
 * Pending and Failed carry no data, while Success holds every section of the order summary.
 */
package app.productsummary

/**
 * Used to get the details of the order outcome.
 */
interface OrderOutcomeUseCase {
    sealed class OrderOutcome {
        object Pending : OrderOutcome()
        object Failed : OrderOutcome()
        data class Success(
            val orderState: OrderState,
            val aboutOrder: AboutOrderResult,
            val helpInfo: HelpInfoResult,
            val productSummary: ProductSummaryResult,
            val shippingAddress: AddressInfoResult,
            val billingAddress: AddressInfoResult,
            val paymentInfo: PaymentInfoResult,
            val costInfo: CostInfoResult,
            val analytics: AnalyticsResult,
        ) : OrderOutcome()
    }

    /**
     * Declared as operator invoke, so callers can write useCase(orderId) directly.
     */
    suspend operator fun invoke(orderId: String): OrderOutcome
}
