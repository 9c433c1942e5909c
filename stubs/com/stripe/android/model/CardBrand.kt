// Stand-in for Stripe's CardBrand: the callers read its code ("visa", "mastercard", ...), which the
// app sends to its own server as the card type, and the brand's icon, one placeholder for every
// brand here.
package com.stripe.android.model

data class CardBrand(val code: String) {
    val icon: Int
        get() = com.dalterel.lystapp.R.drawable.stripe_ic_unknown

    companion object {
        fun fromCode(code: String?): CardBrand = CardBrand(code ?: "unknown")
    }
}
