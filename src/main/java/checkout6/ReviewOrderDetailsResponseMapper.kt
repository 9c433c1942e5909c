/*
 * Turns Gson-parsed checkout responses into PurchaseService results. parseResponse reads a
 * purchase-state JSON string and picks an outcome. The companion's mapReviewOrder builds the
 * review screen's OrderDetailsResult from an already parsed order-details object. Both first
 * switch on the server's order state, and a NullPointerException there is logged and turned into a
 * fallback (Timeout or Failure). mapReviewOrder then fills the shipping, delivery, payment,
 * product, legal and cost sections, with enabled flags driven by the mapped status and blanks
 * filled with empty strings, while non-fatal problems go to LogRegistry through the shared log
 * helper.
 */
package checkout6

import com.google.gson.Gson
import com.dalterel.native_checkout.reviewOrder.data.ReviewOrderDetailsResponseMapperServerException
import app.logging.LogRegistry

/**
 * Only parseResponse uses the instance's Gson; the companion functions take parsed objects and
 * need no instance.
 */
class ReviewOrderDetailsResponseMapper(private val gson: Gson) {

    fun parseResponse(json: String): PurchaseService.Outcome {
        // Parsing sits outside the try, so malformed JSON raises Gson's exception from here
        // instead of becoming Timeout.
        val response = gson.fromJson(json, PurchaseStateResponse::class.java)
        return try {
            when (response.orderState) {
                // A missing state means the body carries an error instead; mapStatusError turns it
                // into RequestError, or into Timeout if the error is absent too.
                null -> mapStatusError(response.error)
                PurchaseStateResponse.OrderState.FULFILLED -> PurchaseService.PurchaseError.PurchaseFailure.Cancelled
                PurchaseStateResponse.OrderState.FAILED -> PurchaseService.PurchaseError.PurchaseFailure.Rejected
                PurchaseStateResponse.OrderState.PENDING -> PurchaseService.PurchaseError.PurchaseFailure.Unknown
                // The challenge can map to the non-error Outcome.Empty, so parseResponse returns
                // the wider Outcome type.
                PurchaseStateResponse.OrderState.AUTHENTICATION_CHALLENGED -> mapThreeDSecure(response.threeDSecureChallenge)
            }
        } catch (e: NullPointerException) {
            log(ReviewOrderDetailsResponseMapperServerException("wrong state while confirming the purchase: $json", e))
            PurchaseService.PurchaseError.Timeout
        }
    }

    internal companion object {
        /**
         * Returns Success, or Failure when the state cannot be read; an empty products list is
         * logged and then thrown out of this function.
         */
        fun mapReviewOrder(response: GetOrderDetailsResponseJson): PurchaseService.OrderDetailsResult {
            // The return inside the catch leaves early, so nothing below runs without a status.
            val orderStatus: OrderStatus = try {
                when (response.orderState) {
                    GetOrderDetailsResponseJson.OrderState.NEW -> OrderStatus.Idle
                    GetOrderDetailsResponseJson.OrderState.SHIPPING_DETAILS_SET -> OrderStatus.Loading
                    GetOrderDetailsResponseJson.OrderState.ADDRESS_ERROR -> OrderStatus.Empty
                    GetOrderDetailsResponseJson.OrderState.DELIVERY_METHOD_SELECTED -> OrderStatus.Cancelled
                    GetOrderDetailsResponseJson.OrderState.PAYMENT_DETAILS_ENTERED -> OrderStatus.Pending
                    GetOrderDetailsResponseJson.OrderState.PAYMENT_ERROR -> OrderStatus.Halted
                    GetOrderDetailsResponseJson.OrderState.FULFILLED -> OrderStatus.Expired
                    GetOrderDetailsResponseJson.OrderState.FAILED -> OrderStatus.Declined
                    GetOrderDetailsResponseJson.OrderState.PENDING -> OrderStatus.Inactive
                    GetOrderDetailsResponseJson.OrderState.AUTHENTICATION_CHALLENGED -> OrderStatus.Blocked
                }
            } catch (e: NullPointerException) {
                log(ReviewOrderDetailsResponseMapperServerException("wrong state while confirming the purchase: $response", e))
                return PurchaseService.OrderDetailsResult.Failure
            }

            // A blank shipping address is logged inside buildAddress and stored as an empty
            // string.
            val shippingInfo = ShippingInfoResponse(address = buildAddress(response.shippingInformation.address) ?: "")

            // Kept when there is no product or no selected shipping method; delivery is enabled
            // unless the status is Idle (NEW) or Empty (ADDRESS_ERROR).
            var deliveryMethodInfo = DeliveryMethodInfoResponse(
                "",
                "",
                enabled = orderStatus != OrderStatus.Idle && orderStatus != OrderStatus.Empty
            )
            // Only the first product is read; the lambda yields Unit in both branches, so the
            // elvis log runs only for an empty list.
            response.products.firstOrNull()?.let { product ->
                val shippingOption = product.shippingMethods.firstOrNull { it.isSelected }
                if (shippingOption == null) {
                    log(
                        ReviewOrderDetailsResponseMapperServerException(
                            "product does not contain selected shipping option,\n " +
                                "product:$product \n shippingOptions: ${product.shippingMethods} ",
                            null
                        )
                    )
                } else {
                    // Example: a selected method titled Express costing £5.00 gives description1
                    // "Express £5.00"; description2 is the duties short text or empty.
                    deliveryMethodInfo = DeliveryMethodInfoResponse(
                        description1 = "${shippingOption.shippingMethodTitle} ${shippingOption.shippingCost.amountWithCurrency}",
                        description2 = product.retailerDutiesText?.shortText ?: "",
                        enabled = orderStatus != OrderStatus.Idle && orderStatus != OrderStatus.Empty
                    )
                }
            } ?: log(ReviewOrderDetailsResponseMapperServerException("products array was empty", null))

            val paymentInfo = response.paymentInformation
            // Payment is also disabled for Loading, which comes from SHIPPING_DETAILS_SET.
            val paymentParams = PaymentInfo(
                enabled = orderStatus != OrderStatus.Idle && orderStatus != OrderStatus.Empty && orderStatus != OrderStatus.Loading,
                paymentProvider = when (paymentInfo.paymentProvider) {
                    "stripe_token" -> PaymentProvider.StripeToken
                    "stripe_payment_intent" -> PaymentProvider.StripePaymentIntent
                    // A missing provider becomes null silently; only an unrecognised string is
                    // logged.
                    null -> null
                    else -> {
                        log(UnmatchedApiTypeException("Couldn't match any api type for string: ${paymentInfo.paymentProvider}"))
                        null
                    }
                },
                paymentType = when (paymentInfo.paymentType) {
                    // Both branches use the enum's own value as the name; card brand and last four
                    // digits default to empty strings.
                    GetOrderDetailsResponseJson.PaymentInformationJson.PaymentType.CARD -> PaymentType.Card(
                        brandName = paymentInfo.cardProvider ?: "",
                        last4 = paymentInfo.cardLast4 ?: "",
                        name = paymentInfo.paymentType.value
                    )
                    GetOrderDetailsResponseJson.PaymentInformationJson.PaymentType.GOOGLE_PAY -> PaymentType.GooglePay(paymentInfo.paymentType.value)
                },
                address = buildAddress(response.billingInformation.address) ?: "",
                retailerId = paymentInfo.shopifyShopId?.toString()
            )

            // An empty list throws here, after the delivery step has already logged it.
            val product = response.products.firstOrNull()
                ?: throw ReviewOrderDetailsResponseMapperServerException("products array was empty", null)
            val productParams = ProductSummary(
                buyOptionId = product.buyOptionId,
                designerName = product.designerName,
                description = product.description,
                size = product.size.displaySize,
                regularPrice = product.regularPrice.amountWithCurrency,
                salePrice = product.salePrice?.amountWithCurrency,
                imageUrl = product.imageUrl
            )

            // Retailer legal links and name come from the first product, giving empty URLs and a
            // null name if it is absent.
            val productForLegals = response.products.firstOrNull()
            if (productForLegals == null) log(ReviewOrderDetailsResponseMapperServerException("products array was empty", null))

            val legalParams = LegalInfo(
                lystTermsAndConditions = DocumentResponse(response.helpCentreLinks.termsAndConditionsUrl),
                lystPrivacyPolicy = DocumentResponse(response.helpCentreLinks.privacyPolicyUrl),
                retailerTermsAndConditions = DocumentResponse(productForLegals?.retailerTermsConditionsUrl ?: ""),
                retailerPrivacyPolicy = DocumentResponse(productForLegals?.retailerPrivacyPolicyUrl ?: ""),
                retailerShippingPolicy = DocumentResponse(productForLegals?.retailerShippingInfoUrl ?: ""),
                retailerReturnsPolicy = DocumentResponse(productForLegals?.retailerReturnsInfoUrl ?: ""),
                marketingOptInText = response.marketingPreference.optInMarketingText,
                showOptInMarketing = response.marketingPreference.showOptInMarketingText,
                optInMarketing = response.marketingPreference.isMarketingPreferenceEnabled,
                retailerName = productForLegals?.retailerName
            )
            val costParams = response.costSummary.let { sum ->
                CostInfoResponse(
                    subtotal = mapAmount(sum.netCost),
                    shipping = mapAmount(sum.shippingCost),
                    dutyAndTax = mapAmount(sum.dutiesAndTaxes),
                    total = mapAmount(sum.totalCost)
                )
            }

            return PurchaseService.OrderDetailsResult.Success(
                orderStateResponse = orderStatus,
                shippingInfo = shippingInfo,
                deliveryMethodInfo = deliveryMethodInfo,
                paymentInfo = paymentParams,
                productSummary = productParams,
                legalInfo = legalParams,
                costInfo = costParams,
                analytics = ReviewAnalytics(
                    purchaseIntentSessionId = response.purchaseIntentSessionId,
                    checkoutOrderState = response.orderState.value
                )
            )
        }

        /**
         * Copies currency code, amount, formatted amount and the estimated flag unchanged.
         */
        private fun mapAmount(price: GetOrderDetailsResponseJson.PriceInfoJson): PriceInfo {
            return PriceInfo(price.currencyCode, price.amount, price.amountWithCurrency, price.isEstimated)
        }

        private fun buildAddress(address: GetOrderDetailsResponseJson.AddressJson): String? {
            return buildString {
                if (!address.addressLine1.isBlank()) append(address.addressLine1)
                if (!address.addressLine2.isBlank()) append(" ${address.addressLine2}")
                if (!address.city.isBlank()) append(", ${address.city}")
                if (!address.regionCode.isBlank()) append(", ${address.regionCode}")
                if (!address.zipCode.isBlank()) append(", ${address.zipCode}")
                if (!address.countryCode.isBlank()) append(", ${address.countryCode}")
            }.takeIf { it.isNotBlank() }
                ?: log(ReviewOrderDetailsResponseMapperServerException("address was blank", null)).let { null }
        }

        /**
         * A null error is logged and treated as Timeout.
         */
        fun mapStatusError(error: StatusErrorResponseJson?): PurchaseService.PurchaseError {
            return if (error == null) {
                log(ReviewOrderDetailsResponseMapperServerException("error was null,", null))
                PurchaseService.PurchaseError.Timeout
            } else when (error.code) {
                // The two codes differ only by the integer given to RequestError: 1 for GENERIC, 2
                // for PAYMENT_REFUSED.
                StatusErrorResponseJson.ErrorCode.GENERIC -> PurchaseService.PurchaseError.PurchaseFailure.RequestError(1)
                StatusErrorResponseJson.ErrorCode.PAYMENT_REFUSED -> PurchaseService.PurchaseError.PurchaseFailure.RequestError(2)
            }
        }

        fun mapThreeDSecure(challenge: ThreeDSecureChallengeJson?): PurchaseService.Outcome {
            // The safe call sends a null challenge and a null state to the same null branch.
            return when (challenge?.secureChallengeState) {
                null -> {
                    log(ReviewOrderDetailsResponseMapperServerException("threeDSecureChallengeJson was null", null))
                    PurchaseService.PurchaseError.Timeout
                }
                ThreeDSecureChallengeJson.SecureChallengeState.FAILED -> PurchaseService.PurchaseError.PurchaseFailure.Expired
                // A pending challenge needs a non-blank url for AuthenticationRequired; otherwise
                // it is logged and becomes Timeout.
                ThreeDSecureChallengeJson.SecureChallengeState.PENDING -> {
                    val url = challenge?.url
                    if (url.isNullOrBlank()) {
                        log(ReviewOrderDetailsResponseMapperServerException("threeDSecureChallengeJson url was null", null))
                        PurchaseService.PurchaseError.Timeout
                    } else PurchaseService.PurchaseError.PurchaseFailure.AuthenticationRequired(url)
                }
                ThreeDSecureChallengeJson.SecureChallengeState.SUCCESS -> PurchaseService.Outcome.Empty
            }
        }

        /**
         * Every log uses one tag; the wrapped exceptions are logged, not thrown.
         */
        private fun log(e: Exception) {
            LogRegistry.error("ReviewOrderDetailsResponseMapper", e)
        }
    }
}
