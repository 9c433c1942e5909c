/*
 * Confirms a Google Pay purchase by reading the tokenization token from PaymentData JSON,
 * attaching the formatted token to the checkout order, then confirming the purchase. If the token
 * is missing or parsing throws, the raw JSON is logged and Failure is returned before any
 * repository call. The attach must report Succeeded before the purchase use case runs. Its
 * Success, Pending or Failure then maps directly onto the result.
 */
package checkout5

import app.logging.LogRegistry
import app.payment.ActionState
import app.payment.PaymentMethodRepository
import app.payment.Pending
import app.payment.PaymentResult
import app.payment.Succeeded

import com.google.android.gms.wallet.PaymentData

import org.json.JSONObject

class ConfirmPurchaseGPayTokenUseCaseDefault(
    private val paymentMethodRepository: PaymentMethodRepository,
    private val confirmPurchaseUseCase: ConfirmPurchaseUseCase,
    private val encoder: AddressFormatter
) : ConfirmPurchaseGPayTokenUseCase {

    override suspend fun invoke(
        sessionId: String,
        paymentDataJson: String,
        isEstimatedPrice: Boolean
    ): ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult {
        // Any failure while parsing the payment data yields no token
        val paymentToken = try {
            // The input is round-tripped through the Wallet PaymentData type before its fields are
            // read. Any exception thrown here yields a null token.
            val paymentData = PaymentData.fromJson(paymentDataJson).toJson()
            // A missing paymentMethodData or tokenizationData object gives null through the safe
            // calls. If tokenizationData exists but has no token key, optString returns an empty
            // string instead, which passes the null check below.
            JSONObject(paymentData)
                .optJSONObject("paymentMethodData")
                ?.optJSONObject("tokenizationData")
                ?.optString("token")
        } catch (
            ex: Exception
        ) {
            null
        }

        if (paymentToken == null) {
            LogRegistry.Logger.errorWithMessage(
                "ConfirmPurchaseGPayTokenUseCase",
                MissingTokenException(),
                paymentDataJson
            )
            return ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure
        }

        // The token is passed through the injected formatter. With Base64Encoder, for example, it
        // becomes base64_ followed by its Base64 form.
        val encodedToken = encoder.format(
            value = paymentToken
        )

        // On this path only the encoded token identifies the payment, so card type, last digits
        // and payment method id are all null.
        val paymentResult = paymentMethodRepository.addPayment(
            checkoutOrderId = sessionId,
            actionState = ActionState.ActionCompleted,
            cardType = null,
            last4Digits = null,
            token = encodedToken,
            paymentMethodId = null
        )

        when (paymentResult) {
            is PaymentResult.Cancelled -> {
                return ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure
            }

            is PaymentResult.Failed -> {
                return ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure
            }

            is Pending -> {
                // A pending attach counts as Failure, and only Succeeded continues to
                // confirmation.
                return ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure
            }

            is Succeeded -> {}
        }

        return when (confirmPurchaseUseCase.invoke(isEstimatedPrice, sessionId)) {
            is ConfirmPurchaseUseCase.PurchaseResult.Failure -> {
                ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Failure
            }

            is ConfirmPurchaseUseCase.PurchaseResult.Pending -> {
                ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Pending
            }

            is ConfirmPurchaseUseCase.PurchaseResult.Success -> {
                ConfirmPurchaseGPayTokenUseCase.ConfirmPurchaseGPayTokenResult.Success
            }
        }
    }
}
