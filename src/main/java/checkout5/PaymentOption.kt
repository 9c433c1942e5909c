/*
 * Models a payment option as either a card with brand and last four digits or Google Pay, each
 * carrying a name.
 */
package checkout5

sealed interface PaymentOption {
    val name: String

    data class Card(
        val brand: String,
        val last4: String,
        override val name: String,
    ): PaymentOption

    data class GooglePay(
        override val name: String,
    ): PaymentOption
}
