/*
 * Turns a payment method JSON response into a success result holding payment details, purchase
 * metadata, analytics and a billing address, or into an error result. The payment provider is
 * resolved first, and an unknown provider name is logged and ends the mapping early with an error.
 * The payment details depend on the order state first and the payment type second. Missing billing
 * fields become empty strings. Any exception thrown while mapping is caught, logged together with
 * the whole JSON, and also produces the error result.
 */
package app.payment

import app.logging.LogRegistry
import app.shipping.AddressResponse
import app.payment.GetPaymentMethodJson as PaymentMethodJson

object PaymentMethodResponseMapper {

    private const val TAG = "PaymentMethodResponseMapper"

    fun mapResponse(
        json: PaymentMethodJson
    ): PaymentMethodResult = try {
        val paymentInformation = json.paymentInformation

        // toPaymentProvider has already logged the unknown name, so this early return yields Error
        // directly without reaching the catch block.
        val paymentProvider = toPaymentProvider(paymentInformation.paymentProvider)
            ?: return PaymentMethodResult.Error

        val paymentType = paymentInformation.paymentType

        val purchaseMetadata =
            PurchaseMetadataResponse(paymentInformation.stripeAccountId, paymentProvider)

        // This when is used as a value and has no else branch, so every OrderState constant must
        // be listed here for the code to compile. A selected delivery method always maps to
        // EmptyDetails.
        val paymentDetails: PaymentDetails = when (json.orderState) {
            PaymentMethodJson.OrderState.PaymentDetailsEntered,
            PaymentMethodJson.OrderState.PaymentError,
            PaymentMethodJson.OrderState.AuthenticationChallenged,
            ->
                when (paymentType) {
                    PaymentType.CARD -> {
                        // The card case needs both the brand and the last four digits. If either
                        // is null, the result falls back to EmptyDetails instead of failing. These
                        // checks also let the two fields be used as non-null values below.
                        if (
                            paymentInformation.cardProvider != null &&
                            paymentInformation.cardLast4 != null
                        ) {
                            PaymentDetails.CardProvided(
                                last4 = paymentInformation.cardLast4,
                                holderName = json.cardHolderName,
                                brand = paymentInformation.cardProvider
                            )

                        } else {
                            PaymentDetails.EmptyDetails
                        }
                    }

                    PaymentType.GOOGLE_PAY -> {
                        PaymentDetails.GooglePayDetails
                    }
                }
            PaymentMethodJson.OrderState.DeliveryMethodSelected -> PaymentDetails.EmptyDetails
        }

        // Never fails on absent fields. For example, billing data with only a first name and no
        // address keeps that name and fills every other field with an empty string.
        val addressInfo = mapBillingDetails(json.billingInformation)

        // Analytics take the session id and the raw value of the order state.
        val analytics = PaymentMethodAnalyticsResponse(
            json.purchaseIntentSessionId,
            json.orderState.value
        )

        PaymentMethodResult.Success(
            GetPaymentResponse(
                paymentDetails,
                purchaseMetadata,
                analytics,
                addressInfo
            )
        )

    } catch (e: Exception) {
        // The message interpolates the whole JSON through its string form, and the caught
        // exception is kept as the cause.
        LogRegistry.error(
            TAG,
            PaymentMethodResponseMapperServerException("wrong state while parsing the response: $json", e)
        )
        PaymentMethodResult.Error
    }

    /**
     * A null address block and null individual fields are treated alike, each becoming an empty
     * string.
     */
    private fun mapBillingDetails(billingInformation: PaymentMethodJson.BillingInformationJson): AddressResponse {
        val addressJson = billingInformation.address

        return AddressResponse(
            firstName = billingInformation.firstName ?: "",
            lastName = billingInformation.lastName ?: "",
            phoneNumber = billingInformation.phoneNumber ?: "",
            addressLine1 = addressJson?.addressLine1 ?: "",
            addressLine2 = addressJson?.addressLine2 ?: "",
            city = addressJson?.city ?: "",
            countryCode = addressJson?.countryCode ?: "",
            region = addressJson?.regionCode ?: "",
            zipCode = addressJson?.zipCode ?: ""
        )
    }

    /**
     * Compares the raw name exactly against each provider's apiName, so "stripe_token" gives
     * TokenProvider. Any other string, including a different letter case, is logged and returns
     * null.
     */
    private fun toPaymentProvider(apiName: String) =
        when (apiName) {
            PaymentProvider.TokenProvider.apiName -> PaymentProvider.TokenProvider

            PaymentProvider.PaymentIntentProvider.apiName -> PaymentProvider.PaymentIntentProvider

            else -> {
                LogRegistry.error(TAG, MapPaymentProviderException("Couldn't match any api type for string: $apiName"))
                null
            }
        }
}
