/*
 * Payment choices offered for a session. Both variants default to enabled and carry the provider
 * and Stripe account id taken from the same payment response.
 */
package checkout2

sealed interface PaymentOption {
    val isEnabled: Boolean
    val isSelected: Boolean
    val paymentProvider: PaymentProvider?
    val stripeAccountId: String?

    data class Card(
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = false,
        override val paymentProvider: PaymentProvider?,
        override val stripeAccountId: String?,
    ) : PaymentOption

    /**
     * Unlike Card, GooglePay has no default for isSelected, so the caller must set it.
     */
    data class GooglePay(
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean,
        override val paymentProvider: PaymentProvider?,
        override val stripeAccountId: String?,
    ) : PaymentOption
}
