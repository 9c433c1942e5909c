/*
 * Turns a parsed OrderJson into the Success result of OrderOutcomeRepository for display and
 * analytics. It holds no state. mapOrder translates the status and payment enums with exhaustive
 * when expressions, builds the about, help, product, cost and analytics responses, and calls
 * mapAddress once for shipping and once for billing.
 */
package `in`

import order.AboutOrderResponse
import order.AddressInfoResponse
import order.CostInfoResponse
import order.HelpInfoResponse
import order.OrderOutcomeAnalyticsResponse
import order.OrderOutcomeRepository

object OrderMapper {

    fun mapAddress(addressInfo: OrderJson.AddressInformationJson): AddressInfoResponse {
        val address = addressInfo.address
        val builder = StringBuilder()
        if (address.addressLine1.isNotBlank()) {
            builder.append(address.addressLine1)
        }
        // The null check comes first so the smart cast lets isNotBlank run on the nullable
        // property.
        if (address.addressLine2 != null && address.addressLine2.isNotBlank()) {
            builder.append(" ${address.addressLine2}")
        }
        if (address.city.isNotBlank()) {
            builder.append(", ${address.city}")
        }
        if (address.regionCode != null && address.regionCode.isNotBlank()) {
            builder.append(", ${address.regionCode}")
        }
        if (address.zipCode.isNotBlank()) {
            builder.append(", ${address.zipCode}")
        }
        if (address.countryCode.isNotBlank()) {
            builder.append(", ${address.countryCode}")
        }
        val fullAddress = builder.toString()
        return AddressInfoResponse(
            nameOnOrder = addressInfo.firstName + " " + addressInfo.lastName,
            address = fullAddress,
            phoneNumber = addressInfo.phoneNumber
        )
    }

    fun mapOrder(order: OrderJson): OrderOutcomeRepository.OrderOutcomeResult {
        // There is no else branch, so a new OrderStatus constant stops compilation here until it
        // is mapped.
        val orderState = when (order.localState) {
            OrderJson.OrderStatus.Fulfilled -> {
                OrderState.Fulfilled
            }
            OrderJson.OrderStatus.Failed -> {
                OrderState.Failed
            }
            OrderJson.OrderStatus.Pending -> {
                OrderState.Pending
            }
        }
        // Description paragraphs are joined by a blank line: ["A", "B"] becomes "A\n\nB", and an
        // empty list gives "".
        val aboutOrder = AboutOrderResponse(
            outcomeTitle = order.pageTitle,
            description = order.pageDescription.joinToString("\n\n"),
            orderNumber = order.orderNumber
        )
        val helpInfo = HelpInfoResponse(
            helpAndSupportUrl = order.helpCentreLinks.helpAndSupportUrl,
            contactUsUrl = order.helpCentreLinks.contactUsUrl
        )
        // Only the first product is summarized. An empty products list makes first() throw
        // NoSuchElementException.
        val productSummary = order.products.first().let {
            ProductSummaryResponse(
                id = it.buyOptionId,
                designerName = it.designerName,
                description = it.description,
                size = it.size.displaySize,
                retailerName = it.retailerName,
                imageUrl = it.imageUrl
            )
        }
        val shippingInfo = mapAddress(order.shippingInformation)
        val billingInfo = mapAddress(order.billingInformation)
        // A card keeps its last four and provider as brand. GooglePay carries no data.
        val paymentMethod = when (order.paymentInformation.paymentType) {
            OrderJson.PaymentType.CARD -> {
                PaymentMethod2.Card2(
                    last4 = order.paymentInformation.cardLast4,
                    brand = order.paymentInformation.cardProvider
                )
            }
            OrderJson.PaymentType.GOOGLE_PAY -> {
                PaymentMethod2.GooglePay
            }
        }
        // The costs stay preformatted currency strings.
        val costInfo = CostInfoResponse(
            subtotal = order.costSummary.netCost.amountWithCurrency,
            shipping = order.costSummary.shippingCost.amountWithCurrency,
            dutyAndTax = order.costSummary.dutiesAndTaxes.amountWithCurrency,
            total = order.costSummary.totalCost.amountWithCurrency
        )
        // The analytics state is the raw wire string, such as "fulfilled", not the OrderState
        // object.
        val analyticsInfo = OrderOutcomeAnalyticsResponse(
            purchaseIntentSessionId = order.purchaseIntentSessionId,
            checkoutOrderState = order.localState.value
        )
        return OrderOutcomeRepository.OrderOutcomeResult.Success(
            orderState = orderState,
            aboutOrder = aboutOrder,
            helpInfo = helpInfo,
            products = productSummary,
            shippingInfo = shippingInfo,
            billingInfo = billingInfo,
            paymentInfo = paymentMethod,
            costInfo = costInfo,
            analyticsInfo = analyticsInfo,
        )
    }
}
