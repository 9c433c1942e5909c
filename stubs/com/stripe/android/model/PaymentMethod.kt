// Stand-in for Stripe's PaymentMethod: its id and the card it stands for.
package com.stripe.android.model

data class PaymentMethod(
    val id: String?,
    val card: Card?,
) {
    data class Card(
        val brand: CardBrand,
        val last4: String?,
    )
}
