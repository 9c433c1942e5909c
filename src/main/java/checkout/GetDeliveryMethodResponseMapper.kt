package checkout

import com.google.gson.Gson
import com.dalterel.lystapp.R
import com.dalterel.native_checkout.deliveryMethod.data.GetDeliveryMethodServerException
import com.newrelic.agent.android.instrumentation.Instrumented
import app.logging.LogRegistry.Logger
import app.util2.StringResolver

@Instrumented
class GetDeliveryMethodResponseMapper(
    private val resourceProvider: StringResolver,
    private val gson: Gson
) {

    fun toDomain(
        response: GetDeliveryMethodResponseJson
    ): ProductSummaryRepository.ProductSummaryResult {
        // A response with no products is logged as a server exception and yields Unavailable
        // instead of throwing.
        val product = response.products.firstOrNull() ?: run {
            Logger.error(
                "GetDeliveryMethodResponseMapper",
                GetDeliveryMethodServerException("GetDeliveryMethodResponseJson without products", null)
            )
            return ProductSummaryRepository.ProductSummaryResult.Unavailable
        }

        // Inside this lambda the name response refers to the shipping method, shadowing the outer
        // response.
        val deliveryMethods = product.shippingOptions.map { response ->

            val estimatedDeliveryString = response.estimatedDeliveryDisplay?.let { estimatedDelivery ->
                resourceProvider.format(
                    R.string.delivery_method_delivery_estimate,
                    estimatedDelivery
                )
            }.orEmpty()

            val shippingMethodId = response.shippingMethodId
            val selected = response.isSelected
            val shippingMethod = response.shippingMethodTitle
            val shippingCostRaw = response.shippingCost.amount

            val shippingCost = response.shippingCost.amountWithCurrency
            // Free when the parsed amount is zero
            val shippingAmount = shippingCostRaw.toFloatOrNull()
            val isFreeShipping = shippingAmount != null && shippingAmount == 0f

            DeliveryMethodItemResponse(
                id = shippingMethodId,
                name = shippingMethod,
                estimatedDelivery = estimatedDeliveryString,
                price = shippingCost,
                isSelected = selected,
                freeShipping = isFreeShipping
            )
        }

        // Checked after mapping, so a product whose shipping list is empty is logged and reported
        // as Unavailable.
        if (deliveryMethods.isEmpty()) {
            Logger.error(
                "GetDeliveryMethodResponseMapper",
                GetDeliveryMethodServerException("product without delivery methods", null)
            )
            return ProductSummaryRepository.ProductSummaryResult.Unavailable
        }
        val summary = ProductSummaryResponse(
            id = product.buyOptionId,
            designerName = product.designerName,
            description = product.description,
            retailerName = product.retailerName,
            size = product.size.displaySize,
            retailerDutiesText = product.retailerDutiesText?.longText,
            imageUrl = product.imageUrl,
            deliveryMethods = deliveryMethods
        )

        // Session id and local state pass through unchanged for analytics.
        val analytics = ProductSummaryAnalyticsResponse(
            purchaseIntentSessionId = response.purchaseIntentSessionId,
            orderState = response.localState
        )

        return ProductSummaryRepository.ProductSummaryResult.Success(summary, analytics)
    }

    fun parseError(body: String): ProductSummaryRepository.ProductOfferResult {
        return try {
            val payload = gson.fromJson<DeliveryMethodStatusResponseJson>(
                body,
                DeliveryMethodStatusResponseJson::class.java
            )

            // A missing error object or code returns Unknown at once, before the when chooses a
            // branch.
            return when (payload.error?.code
                ?: return ProductSummaryRepository.ProductOfferResult.ProductOfferError.Unknown) {
                // Generic maps to a RequestError with the default error dialog title and body
                // strings.
                CheckoutError.Generic -> ProductSummaryRepository.ProductOfferResult.ProductOfferError.RequestError(
                    resourceProvider.getString(R.string.error_dialog_default_title),
                    resourceProvider.getString(R.string.error_dialog_default_body)
                )
                CheckoutError.PaymentRefused -> ProductSummaryRepository.ProductOfferResult.ProductOfferError.Unknown
            }
        } catch (t: Exception) {
            // Any exception from parsing or mapping is logged wrapped in
            // DeliveryMethodStatusResponseMapperServerException, and the result is Ready.
            Logger.error(
                "GetDeliveryMethodResponseMapper",
                DeliveryMethodStatusResponseMapperServerException(exception = t)
            )
            ProductSummaryRepository.ProductOfferResult.Ready
        }
    }
}
