// Stand-in for Stripe's Token: the id the app sends to its server, and the tokenised card.
package com.stripe.android.model

data class Token(
    val id: String,
    val card: Card?,
)
