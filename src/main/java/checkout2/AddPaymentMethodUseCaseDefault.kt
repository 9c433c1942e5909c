package checkout2

import app.payment2.PaymentProvider
import checkout2.AddCardPaymentIntentUseCase.AddCardPaymentIntentResult
import checkout2.AddCardTokenUseCase.AddCardTokenResult
import com.stripe.android.model.CardParams

class AddPaymentMethodUseCaseDefault(
    private val addCardPaymentIntentUseCase: AddCardPaymentIntentUseCase,
    private val addCardTokenUseCase: AddCardTokenUseCase,
) : PurchaseAuthenticationApi {

    /**
     * Picks the card flow by provider kind and folds each flow's result into the shared
     * PurchaseAuthenticationApi result.
     */
    override suspend fun invoke(
        paymentProvider: PaymentProvider?,
        purchaseIntentSessionId: String,
        cardParams: CardParams,
        stripeAccountId: String,
    ): PurchaseAuthenticationApi.Result =
        when (paymentProvider) {
            is PaymentProvider.IntentProvider -> when (addCardPaymentIntentUseCase(
                purchaseIntentSessionId = purchaseIntentSessionId,
                paymentProviderClientSecretId = paymentProvider.value,
                cardParams = cardParams,
                stripeAccountId = stripeAccountId
            )) {
                // The intent flow has no pending state, and its Unknown result is reported as
                // Error.
                AddCardPaymentIntentResult.Succeeded -> PurchaseAuthenticationApi.Result.Succeeded
                AddCardPaymentIntentResult.Cancelled -> PurchaseAuthenticationApi.Result.Cancelled
                AddCardPaymentIntentResult.Failed -> PurchaseAuthenticationApi.Result.Failed
                is AddCardPaymentIntentResult.Unknown -> PurchaseAuthenticationApi.Result.Error
            }

            is PaymentProvider.TokenProvider -> {
                when (addCardTokenUseCase(
                    purchaseIntentSessionId = purchaseIntentSessionId,
                    paymentProviderToken = paymentProvider.value,
                    cardParams = cardParams,
                    stripeAccountId = stripeAccountId
                )) {
                    AddCardTokenResult.Cancelled -> PurchaseAuthenticationApi.Result.Cancelled
                    AddCardTokenResult.Failed -> PurchaseAuthenticationApi.Result.Failed
                    // Only the token flow can end as Pending.
                    AddCardTokenResult.Pending -> PurchaseAuthenticationApi.Result.Pending
                    AddCardTokenResult.Succeeded -> PurchaseAuthenticationApi.Result.Succeeded
                    is AddCardTokenResult.Error -> PurchaseAuthenticationApi.Result.Error
                }
            }

            // With no provider, neither flow is called and the attempt counts as cancelled.
            null -> PurchaseAuthenticationApi.Result.Cancelled
        }
}
