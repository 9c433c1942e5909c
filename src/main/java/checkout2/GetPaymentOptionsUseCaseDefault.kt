/*
 * Loads a purchase session's payment data from the repository and turns it into the options,
 * status, analytics and billing address used by checkout2. A failed fetch exits early, so nothing
 * else is computed. On success, the option list is built first, including the Google Pay readiness
 * and feature-flag checks. The status decision then reads that list, so the order matters.
 */
package checkout2

import app.payment.GetPaymentResponse
import app.payment.PaymentDetails
import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodResult
import checkout.shipping.AddressResult
import googlepay.IsGooglePayReadyUseCase
import fensalor.config.ConsentPurpose
import fensalor.config.FeatureFlagQuery
import checkout2.GetPaymentOptionsUseCase.GetPaymentOptionsUseCaseResult

class GetPaymentOptionsUseCaseDefault(
    private val fensalorConfiguration: FeatureFlagQuery,
    private val isGooglePayReadyUseCase: IsGooglePayReadyUseCase,
    private val repository: PaymentMethodRepository
) : GetPaymentOptionsUseCase {

    override suspend fun invoke(purchaseIntentSessionId: String): GetPaymentOptionsUseCaseResult {
        // NetworkError maps to Failure and Error maps to Unavailable. In both cases the method
        // returns before the Google Pay check runs.
        val paymentResponse = when (val paymentMethodResult = repository.getPayment(purchaseIntentSessionId)) {
            is PaymentMethodResult.Success -> {
                paymentMethodResult.getPaymentResponse
            }

            PaymentMethodResult.NetworkError -> {
                return GetPaymentOptionsUseCaseResult.Failure
            }

            PaymentMethodResult.Error -> {
                return GetPaymentOptionsUseCaseResult.Unavailable
            }
        }


        val paymentOptions = getPaymentOptions(paymentResponse)

        // With no card on file, the status depends on the options. For example, Google Pay ready
        // with the flag on gives [GooglePay, Card], so the status is Unknown; otherwise only
        // [Card] exists and the status is NotProvided.
        val status = when (paymentResponse.paymentMethodStatus) {
            is PaymentDetails.CardProvided -> PaymentMethodStatus.CardProvided(
                last4 = paymentResponse.paymentMethodStatus.last4,
                holderName = paymentResponse.paymentMethodStatus.holderName,
                brand = paymentResponse.paymentMethodStatus.brand
            )

            else -> if (paymentOptions.any { it is PaymentOption.GooglePay }) {
                PaymentMethodStatus.Unknown
            } else {
                PaymentMethodStatus.NotProvided
            }
        }

        val analytics = PaymentMethodAnalyticsResult(
            purchaseIntentSessionId = paymentResponse.analytics.purchaseIntentSessionId,
            orderState = paymentResponse.analytics.orderState
        )

        // Copies the response's billing address field by field into an AddressResult; a null
        // address stays null.
        val addressResult = paymentResponse.billingAddressInfo?.let {
            AddressResult(
                firstName = it.firstName,
                lastName = it.lastName,
                phoneNumber = it.phoneNumber,
                addressLine1 = it.addressLine1,
                addressLine2 = it.addressLine2,
                city = it.city,
                countryCode = it.countryCode,
                region = it.region,
                zipCode = it.zipCode,
            )
        }

        return GetPaymentOptionsUseCaseResult.Success(
            GetPaymentOptionsResult(
                paymentMethodStatus = status,
                paymentOptions = paymentOptions,
                analytics = analytics,
                billingAddressInfo = addressResult
            )
        )
    }

    /**
     * Google Pay is offered only when the readiness check returns Success with isReady true and
     * the NATIVE_CHECKOUT_GOOGLE_PAY_OPTION flag is enabled. A non-Success readiness result counts
     * as not ready. Because && short-circuits, the flag is only queried once readiness is true.
     */
    private suspend fun getPaymentOptions(paymentResponse: GetPaymentResponse): List<PaymentOption> {
        val googlePayResult = isGooglePayReadyUseCase()
        val isGooglePayReady =
            googlePayResult is IsGooglePayReadyUseCase.IsReadyResult.Success && googlePayResult.isReady

        val showGooglePay = isGooglePayReady && fensalorConfiguration.isEnabled(
            flag = ConsentPurpose.NATIVE_CHECKOUT_GOOGLE_PAY_OPTION,
        )

        // Here provider holds the Stripe account id and stripeKey holds the response's payment
        // provider. The when below converts stripeKey into the checkout2 Intent or Token variant,
        // carrying its apiName.
        val provider = paymentResponse.purchaseMetadata.stripeAccountId
        val stripeKey = paymentResponse.purchaseMetadata.paymentProvider

        val paymentProvider =
            when (stripeKey) {
                is app.payment.PaymentProvider.PaymentIntentProvider -> {
                    PaymentProvider.Intent(stripeKey.apiName)
                }
                app.payment.PaymentProvider.TokenProvider -> {
                    PaymentProvider.Token(stripeKey.apiName)
                }
            }


        // When shown, Google Pay comes first and Card is always appended last, so the list has one
        // or two entries. Both entries share the same provider and account id.
        val paymentOptions = buildList {
            if (showGooglePay) {
                // Google Pay is preselected unless a card is already on file
                val isSelected = when (paymentResponse.paymentMethodStatus) {
                    is PaymentDetails.CardProvided -> false
                    else -> true
                }
                add(
                    PaymentOption.GooglePay(
                        isSelected = isSelected,
                        paymentProvider = paymentProvider,
                        stripeAccountId = provider
                    )
                )
            }

            // Card keeps its default isSelected false, so when Google Pay is hidden, no option is
            // preselected.
            add(
                PaymentOption.Card(
                    paymentProvider = paymentProvider,
                    stripeAccountId = provider
                )
            )
        }
        return paymentOptions
    }
}
