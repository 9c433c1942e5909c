/*
 * Closed set of payment screen modes, which lets the when in StateCollector cover every case. Only
 * CardProvided carries data: the card details that StateCollector displays.
 */
package app.payment2

import androidx.annotation.DrawableRes

sealed interface PaymentDetailsState {
    object ShowPaymentList : PaymentDetailsState
    object ShowPaymentMethods : PaymentDetailsState
    data class CardProvided(
        val last4: String,
        val holderName: String,
        @DrawableRes val iconResId: Int
    ) : PaymentDetailsState
    object HideSaveButton : PaymentDetailsState
    object ShowCardDetails : PaymentDetailsState
}
