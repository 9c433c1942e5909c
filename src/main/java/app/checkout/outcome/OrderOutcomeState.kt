/*
 * Defines the three outcomes the order outcome screen can show. Fulfilled and Pending carry the
 * same seven display models. Failed carries only the header and the help links, which is why the
 * state collector hides every other section for it.
 */
package app.checkout.outcome

sealed class OrderOutcomeState {
    data class Fulfilled(
        val aboutOrder: AboutOrderUiModel,
        val helpInfo: HelpInfoUiModel,
        val productSummary: ProductSummaryUiModel,
        val shippingAddress: AddressInfoUiModel,
        val billingAddress: AddressInfoUiModel,
        val paymentInfo: PaymentInfoUiModel,
        val costInfo: CostInfoUiModel,
    ) : OrderOutcomeState()

    data class Pending(
        val aboutOrder: AboutOrderUiModel,
        val helpInfo: HelpInfoUiModel,
        val productSummary: ProductSummaryUiModel,
        val shippingAddress: AddressInfoUiModel,
        val billingAddress: AddressInfoUiModel,
        val paymentInfo: PaymentInfoUiModel,
        val costInfo: CostInfoUiModel,
    ) : OrderOutcomeState()

    data class Failed(
        val aboutOrder: AboutOrderUiModel,
        val helpInfo: HelpInfoUiModel,
    ) : OrderOutcomeState()
}
