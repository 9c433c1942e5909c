/*
 * Card details when a card is on file; otherwise Unknown if Google Pay is offered, else
 * NotProvided.
 */
package checkout2

sealed interface PaymentMethodStatus {

    data class CardProvided(
        val last4: String,
        val holderName: String,
        val brand: String
    ) : PaymentMethodStatus
    object Unknown: PaymentMethodStatus
    object NotProvided: PaymentMethodStatus
}
