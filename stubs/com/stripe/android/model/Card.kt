// Stand-in for Stripe's Card, the card part of a Token: its brand and last four digits.
package com.stripe.android.model

data class Card(
    val brand: CardBrand,
    val last4: String?,
)
