/*
 * Models each payment option as one of two data classes sharing the fields the payment screen
 * reads. Data classes give copy and field-wise equality, which OnPaymentOptionClicked relies on to
 * toggle isSelected.
 */
package app.payment2

import ids.itemId

/**
 * A payment option offered on the payment method screen, either Google Pay or a card.
 */
sealed interface PaymentOption {
    /**
     * Not stored: it is recomputed on every read by passing the option itself to itemId.
     */
    val id: Int
        get() = itemId(this)
    val isSelected: Boolean
    val paymentProvider: PaymentProvider?
    val stripeAccountId: String?
    val name: String
    val iconResId: Int

        /**
         * isEnabled is not on the interface, so reading it requires the concrete type.
         */
        data class Card(
            val isEnabled: Boolean,
            override val isSelected: Boolean,
            override val paymentProvider: PaymentProvider?,
            override val stripeAccountId: String?,
            override val name: String,
            override val iconResId: Int,
        ) : PaymentOption

        data class GooglePay(
            val isEnabled: Boolean,
            override val isSelected: Boolean,
            override val paymentProvider: PaymentProvider?,
            override val stripeAccountId: String?,
            override val name: String,
            override val iconResId: Int,
        ) : PaymentOption
}
