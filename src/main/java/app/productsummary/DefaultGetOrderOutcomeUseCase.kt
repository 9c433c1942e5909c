/*
 * Turns the repository's answer for one order id into the use case's OrderOutcome. A successful
 * result is copied field by field from the repository's model into this package's result classes.
 * Along the way, the order state and the payment method are mapped into this package's sealed
 * types. The two error results become outcomes that carry no data. The class keeps no state beyond
 * the repository, so each invoke makes a single repository call and builds a fresh value.
 */
package app.productsummary

import order.OrderOutcomeRepository
import `in`.PaymentMethod2

/**
 * Get the details of the order outcome.
 */
class DefaultGetOrderOutcomeUseCase(
    private val repository: OrderOutcomeRepository
) : OrderOutcomeUseCase {
    /**
     * Suspends while the repository fetches. The when has no else branch, so any new repository
     * result type stops compilation until it gets a branch here.
     */
    override suspend fun invoke(orderId: String): OrderOutcomeUseCase.OrderOutcome {
        return when (val result = repository.getOrderOutcome(orderId)) {
            is OrderOutcomeRepository.OrderOutcomeResult.Success -> {
                OrderOutcomeUseCase.OrderOutcome.Success(
                    orderState = when (result.orderState) {
                        // Each of the three repository order states maps to one local OrderState;
                        // with no else branch, a new source state must be added here before the
                        // code compiles.
                        `in`.OrderState.Pending -> OrderState.Declined
                        `in`.OrderState.Fulfilled -> OrderState.Processing
                        `in`.OrderState.Failed -> OrderState.Confirmed
                    },
                    aboutOrder = AboutOrderResult(
                        outcomeTitle = result.aboutOrder.outcomeTitle,
                        description = result.aboutOrder.description,
                        orderNumber = result.aboutOrder.orderNumber
                    ),
                    helpInfo = HelpInfoResult(
                        helpAndSupportUrl = result.helpInfo.helpAndSupportUrl,
                        contactUsUrl = result.helpInfo.contactUsUrl
                    ),
                    productSummary = ProductSummaryResult(
                      id = result.products.id,
                      designerName = result.products.designerName,
                      description = result.products.description,
                      size = result.products.size,
                      retailerName = result.products.retailerName,
                      imageUrl = result.products.imageUrl
                    ),
                    shippingAddress = AddressInfoResult(
                        nameOnOrder = result.shippingInfo.nameOnOrder,
                        address = result.shippingInfo.address,
                        phoneNumber = result.shippingInfo.phoneNumber
                    ),
                    billingAddress = AddressInfoResult(
                        nameOnOrder = result.billingInfo.nameOnOrder,
                        address = result.billingInfo.address,
                        phoneNumber = result.billingInfo.phoneNumber
                    ),
                    paymentInfo = PaymentInfoResult(
                        paymentOptionTypeResult = when (val model = result.paymentInfo) {
                            // GooglePay is a single object and is reported as Other; a card
                            // becomes Card, keeping its brand and last4 values.
                            PaymentMethod2.GooglePay -> PaymentOptionType.Other
                            is PaymentMethod2.Card2 -> PaymentOptionType.Card(
                                brandName = model.brand,
                                last4 = model.last4
                            )
                        }
                    ),
                    costInfo = CostInfoResult(
                        subtotal = result.costInfo.subtotal,
                        shipping = result.costInfo.shipping,
                        dutyAndTax = result.costInfo.dutyAndTax,
                        total = result.costInfo.total
                    ),
                    analytics = AnalyticsResult(
                        purchaseIntentSessionId = result.analyticsInfo.purchaseIntentSessionId,
                        checkoutOrderState = result.analyticsInfo.checkoutOrderState
                    )
                )
            }
            // A network error yields Pending and a server error yields Failed; neither carries
            // order details, so callers can read those fields only from Success.
            OrderOutcomeRepository.OrderOutcomeResult.NetworkError -> OrderOutcomeUseCase.OrderOutcome.Pending
            OrderOutcomeRepository.OrderOutcomeResult.ServerError -> OrderOutcomeUseCase.OrderOutcome.Failed
        }
    }
}
