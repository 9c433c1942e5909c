// Stand-in for Stripe's CardParams: the card details read from the card widget
// (com.stripe.android.view.CardMultilineWidget) and handed to Stripe to make a token or a
// payment method. Only what the widget fills is kept.
package com.stripe.android.model

data class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String?,
)
