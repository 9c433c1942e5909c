/*
 * Wraps a Stripe client to turn card details or Google Pay JSON into a card token or payment
 * method, mapping each outcome onto the PaymentMethodCreator result types. Each method makes one
 * Stripe call and accepts the reply only when the fields it returns are non-blank; otherwise it
 * returns a failure value. Exceptions are caught and logged under TAG instead of being thrown, so
 * callers only ever see result objects. No state beyond the injected Stripe client is kept, so the
 * methods need no call order.
 */
package app.payment

import app.logging.LogRegistry.Logger
import app.payment.PaymentMethodCreator.PaymentMethodResult
import app.payment.PaymentMethodCreator.TokenResult
import com.stripe.android.Stripe
import com.stripe.android.exception.CardException
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams
import org.json.JSONObject

internal class StripeRepositoryDefault(
    private val stripe: Stripe,
) : PaymentMethodCreator {

    companion object {
        /**
         * Tag passed with every Logger.error call in this class.
         */
        const val TAG: String = "StripeRepositoryDefault"
    }

    /**
     * Returns TokenSuccess with the token id, brand code and last four digits, TokenCancelled for
     * an unsupported card, and TokenFailure for everything else; a null cardParams makes no Stripe
     * call and fails without logging.
     */
    override fun createToken(
        cardParams: CardParams?,
        idempotencyKey: String?,
    ): TokenResult {
        try {
            // The let block runs the Stripe call only for non-null cardParams, leaving token null
            // otherwise.
            val token = cardParams?.let {
                stripe.createCardTokenSynchronous(
                    cardParams,
                    stripeAccountId = idempotencyKey
                )
            }

            // Both brand code and last4 must be non-blank; a token whose card has last4 "" fails
            // here and is logged, and the !! below rely on this check.
            return if (
                token != null &&
                !token.card?.brand?.code.isNullOrBlank() &&
                !token.card?.last4.isNullOrBlank()
            ) {

                TokenResult.TokenSuccess(
                    tokenId = token.id,
                    cardType = token.card?.brand?.code!!,
                    last4Digits = token.card?.last4!!,
                )
            } else {

                // A missing token is reported as a failure without logging
                if (token != null) {
                    Logger.error(
                        TAG,
                        CreateTokenException(
                            "Couldn't create a payment method as required params " +
                                    "were null - cardType: ${token.card?.brand?.code}" +
                                    "last4Digits: ${token.card?.last4}"
                        )
                    )
                }

                TokenResult.TokenFailure
            }
        } catch (ex: CardException) {
            // CardException is caught ahead of the general handler so its decline code can be
            // read; "card_not_supported" yields TokenCancelled and is not logged.
            return if (ex.declineCode == "card_not_supported") {
                TokenResult.TokenCancelled
            } else {
                Logger.error(
                    TAG,
                    CreateTokenException("Couldn't create a token on stripe: ${ex.message}")
                )
                TokenResult.TokenFailure
            }
        } catch (ex: Exception) {
            // Any other exception is logged with its message and becomes TokenFailure, so nothing
            // propagates to the caller.
            Logger.error(
                TAG,
                CreateTokenException("Couldn't create a token on stripe: ${ex.message}")
            )

            return TokenResult.TokenFailure
        }
    }

    /**
     * Creates a payment method from a Google Pay JSON payload; unlike the card path it sends no
     * idempotency key and also requires a non-blank id.
     */
    override fun parsePaymentMethod(json: JSONObject): PaymentMethodResult {
        try {
            // Building the params sits inside the try, so if it throws the catch below turns that
            // into a logged failure.
            val paymentMethod = stripe.createPaymentMethodSynchronous(
                paymentMethodCreateParams = PaymentMethodCreateParams.createFromGooglePay(json),
                idempotencyKey = null,
            )

            // Id, brand code and last4 must all be non-blank before the !! below dereference them.
            return if (
                paymentMethod != null &&
                !paymentMethod.id.isNullOrBlank() &&
                !paymentMethod.card?.brand?.code.isNullOrBlank() &&
                !paymentMethod.card?.last4.isNullOrBlank()
            ) {
                PaymentMethodResult.PaymentMethodSuccess(
                    paymentMethodId = paymentMethod.id!!,
                    cardType = paymentMethod.card?.brand?.code!!,
                    last4Digits = paymentMethod.card?.last4!!,
                )
            } else {

                // A missing payment method is reported as a failure without logging
                if (paymentMethod != null) {
                    Logger.error(
                        TAG,
                        CreatePaymentMethodException(
                            "Couldn't create a payment method as required params " +
                                    "were null - paymentMethodId: ${paymentMethod.id}" +
                                    ", cardType: ${paymentMethod.card?.brand?.code}" +
                                    "last4Digits: ${paymentMethod.card?.last4}"
                        )
                    )
                }

                PaymentMethodResult.PaymentMethodFailure
            }

        } catch (ex: Exception) {
            // Every exception from parsing or the Stripe call ends here as a logged
            // PaymentMethodFailure.
            Logger.error(
                TAG,
                CreatePaymentMethodException("Couldn't create a payment method on stripe: ${ex.message}")
            )

            return PaymentMethodResult.PaymentMethodFailure
        }
    }

    /**
     * Same acceptance rules as parsePaymentMethod, but built from card params and forwarding the
     * caller's idempotencyKey; a null cardParams fails without logging.
     */
    override fun createPaymentMethod(
        cardParams: CardParams?,
        idempotencyKey: String?,
    ): PaymentMethodResult {
        try {
            // The Stripe call runs only for non-null cardParams; otherwise paymentMethod stays
            // null.
            val paymentMethod = cardParams?.let {
                stripe.createPaymentMethodSynchronous(
                    PaymentMethodCreateParams.createCard(cardParams),
                    idempotencyKey = idempotencyKey
                )
            }

            // A reply missing any of id, brand code or last4 is logged below and mapped to
            // failure.
            return if (
                paymentMethod != null &&
                !paymentMethod.id.isNullOrBlank() &&
                !paymentMethod.card?.brand?.code.isNullOrBlank() &&
                !paymentMethod.card?.last4.isNullOrBlank()
            ) {
                PaymentMethodResult.PaymentMethodSuccess(
                    paymentMethodId = paymentMethod.id!!,
                    cardType = paymentMethod.card?.brand?.code!!,
                    last4Digits = paymentMethod.card?.last4!!,
                )
            } else {

                // A missing payment method is reported as a failure without logging
                if (paymentMethod != null) {
                    Logger.error(
                        TAG, CreatePaymentMethodException(
                            "Couldn't create a payment method as required params " +
                                    "were null - paymentMethodId: ${paymentMethod.id}" +
                                    ", cardType: ${paymentMethod.card?.brand?.code}" +
                                    "last4Digits: ${paymentMethod.card?.last4}"
                        )
                    )
                }

                PaymentMethodResult.PaymentMethodFailure
            }

        } catch (ex: Exception) {
            // Exceptions are logged and swallowed, returning PaymentMethodFailure instead of
            // rethrowing.
            Logger.error(
                TAG,
                CreatePaymentMethodException("Couldn't create a payment method on stripe: ${ex.message}")
            )

            return PaymentMethodResult.PaymentMethodFailure
        }
    }
}
