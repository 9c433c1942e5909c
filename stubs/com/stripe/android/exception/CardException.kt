// Stand-in for Stripe's CardException: a card the payment service declined, with the decline code
// ("card_not_supported", ...) that StripeRepositoryDefault tells apart.
package com.stripe.android.exception

class CardException(
    message: String?,
    val declineCode: String?,
) : Exception(message)
