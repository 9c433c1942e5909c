// Stand-in for Stripe's PaymentMethodCreateParams: what a payment method is made from, either a
// card from the card widget or the JSON that Google Pay returned.
package com.stripe.android.model

import org.json.JSONObject

class PaymentMethodCreateParams private constructor(
    val card: CardParams?,
    val googlePayJson: JSONObject?,
) {
    companion object {
        @JvmStatic
        fun createCard(card: CardParams): PaymentMethodCreateParams =
            PaymentMethodCreateParams(card, null)

        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject): PaymentMethodCreateParams =
            PaymentMethodCreateParams(null, googlePayPaymentData)
    }
}
