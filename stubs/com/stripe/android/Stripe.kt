// Stand-in for the Stripe payments client (com.stripe.android.Stripe). The payment service is not
// rebuilt: a card is tokenised here, on this machine (a token or payment method id, the card's
// brand from its number and its last four digits), which takes no money. Whether money is taken is
// the shop's server's answer when the order is placed; its stand-in refuses unless a test says so.
// Google Pay's answer becomes a payment method the same way, from the card it describes.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.Card
import com.stripe.android.model.CardBrand
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.Token
import java.util.UUID

class Stripe(
    context: Context,
    val publishableKey: String,
) {
    /** Blocks like the real call; the caller keeps it off the main thread. */
    fun createCardTokenSynchronous(
        cardParams: CardParams,
        stripeAccountId: String? = null,
    ): Token? = Token("tok_" + UUID.randomUUID(), Card(brandOf(cardParams.number), cardParams.number.takeLast(4)))

    fun createPaymentMethodSynchronous(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
    ): PaymentMethod? {
        val card = paymentMethodCreateParams.card
        val googlePayCard = paymentMethodCreateParams.googlePayJson?.optJSONObject("paymentMethodData")?.optJSONObject("info")
        val brand = card?.let { brandOf(it.number) } ?: CardBrand.fromCode(googlePayCard?.optString("cardNetwork")?.lowercase())
        val last4 = card?.number?.takeLast(4) ?: googlePayCard?.optString("cardDetails")
        return PaymentMethod("pm_" + UUID.randomUUID(), PaymentMethod.Card(brand, last4))
    }

    /** The brand by the number's first digits, as card schemes assign them. */
    private fun brandOf(number: String): CardBrand = CardBrand(
        when {
            number.startsWith("4") -> "visa"
            number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> "mastercard"
            number.startsWith("34") || number.startsWith("37") -> "amex"
            else -> "unknown"
        }
    )
}
