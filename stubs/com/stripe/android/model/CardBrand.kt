// Stand-in for Stripe's CardBrand: the callers read only its code ("visa", "mastercard", ...),
// which the app sends to its own server as the card type.
package com.stripe.android.model

data class CardBrand(val code: String)
