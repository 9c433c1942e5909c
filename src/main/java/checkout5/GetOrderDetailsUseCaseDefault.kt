/*
 * Loads an order's details from PurchaseService and rebuilds them as the use case's own result
 * types. Repository Failure and Loading end early as NotFound and Unavailable. A successful
 * response is converted section by section, and the order status is read twice: once for a
 * ReviewStep and once for the continue-button flag. Payment type and provider are narrowed with is
 * checks and casts, while legal links and cost lines go through AppHelpers. Each call asks the
 * repository again.
 */
package checkout5

import app.util.AppHelpers
import checkout6.OrderStatus
import checkout6.PaymentProvider
import checkout6.PaymentType
import checkout6.PurchaseService

class GetOrderDetailsUseCaseDefault(private val repository: PurchaseService, val mapper: AppHelpers) :
    GetOrderDetailsUseCase {

    override suspend fun invoke(orderId: String): GetOrderDetailsUseCase.OrderDetailsResult {
        // One repository call supplies every section used below.
        val orderDetailsResponse = repository.getOrderDetails(orderId)
        return when (orderDetailsResponse) {
            // A still-loading response ends the call as Unavailable; nothing here waits or
            // retries.
            PurchaseService.OrderDetailsResult.Failure -> GetOrderDetailsUseCase.OrderDetailsResult.NotFound
            PurchaseService.OrderDetailsResult.Loading -> GetOrderDetailsUseCase.OrderDetailsResult.Unavailable
            is PurchaseService.OrderDetailsResult.Success -> {
                // Every OrderStatus is listed with no else, so a new status must be given a
                // ReviewStep before this compiles. Go by this table, not by matching names:
                // Pending gives Complete, and Empty gives Cancelled.
                val orderState = when (orderDetailsResponse.orderStateResponse) {

                    OrderStatus.Blocked -> ReviewStep.Idle
                    OrderStatus.Declined -> ReviewStep.Empty
                    OrderStatus.Expired -> ReviewStep.Expired
                    OrderStatus.Inactive -> ReviewStep.Timeout
                    OrderStatus.Cancelled -> ReviewStep.PaymentMissing
                    OrderStatus.Pending -> ReviewStep.Complete
                    OrderStatus.Empty -> ReviewStep.Cancelled

                    OrderStatus.Loading -> ReviewStep.DeliveryMethodMissing
                    OrderStatus.Idle -> ReviewStep.Loading

                    OrderStatus.Halted -> ReviewStep.Unknown
                }

                // The shipping and delivery-method sections are field-for-field copies of the
                // response.
                val shippingInfo = ShippingInfoResult(
                    address = orderDetailsResponse.shippingInfo.address,
                    enabled = orderDetailsResponse.shippingInfo.enabled
                )

                val deliveryMethodInfo = DeliveryMethodInfoResult(
                    description1 = orderDetailsResponse.deliveryMethodInfo.description1,
                    description2 = orderDetailsResponse.deliveryMethodInfo.description2,
                    enabled = orderDetailsResponse.deliveryMethodInfo.enabled
                )

                // Only Card and GooglePay are handled; each branch copies the display fields of
                // its own type.
                val paymentType = when (orderDetailsResponse.paymentInfo.paymentType) {
                    is PaymentType.Card -> PaymentOption.Card(
                        brand = (orderDetailsResponse.paymentInfo.paymentType as PaymentType.Card).brandName,
                        last4 = (orderDetailsResponse.paymentInfo.paymentType as PaymentType.Card).last4,
                        name = (orderDetailsResponse.paymentInfo.paymentType as PaymentType.Card).name,
                    )

                    is PaymentType.GooglePay -> PaymentOption.GooglePay(
                        name = (orderDetailsResponse.paymentInfo.paymentType as PaymentType.GooglePay).name
                    )
                }

                // A missing payment provider stays null rather than getting a default, so
                // PaymentInfoResult may carry no provider.
                val paymentInfo = PaymentInfoResult(
                    enabled = orderDetailsResponse.paymentInfo.enabled,
                    address = orderDetailsResponse.paymentInfo.address,
                    paymentType = paymentType,
                    paymentProvider = when (orderDetailsResponse.paymentInfo.paymentProvider) {
                        is PaymentProvider.StripePaymentIntent -> {
                            // Both provider kinds copy their name into stringValue, so only the
                            // wrapper type, IntentValue or TokenValue, tells them apart.
                            PaymentProviderValue.IntentValue(stringValue = (orderDetailsResponse.paymentInfo.paymentProvider as PaymentProvider.StripePaymentIntent).name)
                        }

                        PaymentProvider.StripeToken -> PaymentProviderValue.TokenValue(
                            stringValue = (orderDetailsResponse.paymentInfo.paymentProvider as PaymentProvider.StripeToken).name
                        )
                        null -> null
                    },
                    retailerId = orderDetailsResponse.paymentInfo.retailerId
                )

                // Names, size, both prices and the image URL are copied unchanged, with no price
                // formatting at this step.
                val productSummary = ProductSummaryResult(
                    buyOptionId = orderDetailsResponse.productSummary.buyOptionId,
                    designerName = orderDetailsResponse.productSummary.designerName,
                    description = orderDetailsResponse.productSummary.description,
                    size = orderDetailsResponse.productSummary.size,
                    regularPrice = orderDetailsResponse.productSummary.regularPrice,
                    salePrice = orderDetailsResponse.productSummary.salePrice,
                    imageUrl = orderDetailsResponse.productSummary.imageUrl
                )

                // Each of the six policy links passes through AppHelpers.mapToRequest. The
                // marketing text, both opt-in flags and the retailer name are copied as is.
                val legalInfo = LegalInfoResult(
                    lystTermsAndConditions = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.lystTermsAndConditions),
                    lystPrivacyPolicy = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.lystPrivacyPolicy),
                    retailerTermsAndConditions = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.retailerTermsAndConditions),
                    retailerPrivacyPolicy = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.retailerPrivacyPolicy),
                    retailerShippingPolicy = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.retailerShippingPolicy),
                    retailerReturnsPolicy = AppHelpers.mapToRequest(orderDetailsResponse.legalInfo.retailerReturnsPolicy),
                    marketingOptInText = orderDetailsResponse.legalInfo.marketingOptInText,
                    showOptInMarketing = orderDetailsResponse.legalInfo.showOptInMarketing,
                    optInMarketing = orderDetailsResponse.legalInfo.optInMarketing,
                    retailerName = orderDetailsResponse.legalInfo.retailerName
                )

                // Each of the four cost lines becomes a PriceInfoResult through
                // AppHelpers.mapToMoney.
                val costInfo = CostInfoResult(
                    subtotal = AppHelpers.mapToMoney(orderDetailsResponse.costInfo.subtotal),
                    shipping = AppHelpers.mapToMoney(orderDetailsResponse.costInfo.shipping),
                    dutyAndTax = AppHelpers.mapToMoney(orderDetailsResponse.costInfo.dutyAndTax),
                    total = AppHelpers.mapToMoney(orderDetailsResponse.costInfo.total),
                )

                // The flag comes from the raw OrderStatus, not from the ReviewStep above.
                // Cancelled, Empty, Idle and Loading disable continue, and every other status
                // enables it. For example, Declined maps to ReviewStep.Empty yet still enables
                // continue.
                val continueCTAEnabled = when (orderDetailsResponse.orderStateResponse) {
                    OrderStatus.Cancelled -> false
                    OrderStatus.Empty -> false
                    OrderStatus.Idle -> false
                    OrderStatus.Loading -> false
                    OrderStatus.Declined,
                    OrderStatus.Pending,
                    OrderStatus.Expired,
                    OrderStatus.Inactive,
                    OrderStatus.Blocked,
                    OrderStatus.Halted -> true
                }

                // The analytics session id and order state are copied unchanged from the response.
                val analytics = ReviewOrderDetailsAnalyticsResult(
                    purchaseIntentSessionId = orderDetailsResponse.analytics.purchaseIntentSessionId,
                    checkoutOrderState = orderDetailsResponse.analytics.checkoutOrderState
                )

                // Every section is built before this point, so Success is returned only with all
                // of them filled.
                return GetOrderDetailsUseCase.OrderDetailsResult.Success(
                    orderState = orderState,
                    shippingInfo = shippingInfo,
                    deliveryMethodInfo = deliveryMethodInfo,
                    paymentInfo = paymentInfo,
                    productSummary = productSummary,
                    legalInfo = legalInfo,
                    costInfo = costInfo,
                    isContinueCtaEnabled = continueCTAEnabled,
                    analytics = analytics
                )
            }
        }
    }
}
