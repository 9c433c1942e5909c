// Stand-in for the Stripe payments client (com.stripe.android.Stripe). The payment service is not
// rebuilt: with no Service set, every call fails as if the service could not be reached, so no card
// is ever accepted and no money is ever taken. A test that wants a card accepted sets
// Stripe.service to answer the calls itself.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.Token
import java.io.IOException

class Stripe(
    context: Context,
    val publishableKey: String,
) {
    /** Answers the calls in place of the payment service; set only by a test's own call. */
    interface Service {
        fun createToken(cardParams: CardParams, stripeAccountId: String?): Token?
        fun createPaymentMethod(params: PaymentMethodCreateParams, idempotencyKey: String?): PaymentMethod?
    }

    /** Blocks like the real call; the caller keeps it off the main thread. */
    fun createCardTokenSynchronous(
        cardParams: CardParams,
        stripeAccountId: String? = null,
    ): Token? = requireService().createToken(cardParams, stripeAccountId)

    fun createPaymentMethodSynchronous(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
    ): PaymentMethod? = requireService().createPaymentMethod(paymentMethodCreateParams, idempotencyKey)

    private fun requireService(): Service =
        service ?: throw IOException("No payment service is reachable from this build")

    companion object {
        @JvmStatic
        var service: Service? = null
    }
}
