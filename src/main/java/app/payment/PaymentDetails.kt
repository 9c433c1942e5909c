/*
 * Three kinds of known payment details: Google Pay, a card described by its last four digits,
 * holder name and brand, or none at all.
 */
package app.payment

interface PaymentDetails {
    object GooglePayDetails : PaymentDetails

    data class CardProvided(
        val last4: String,
        val holderName: String,
        val brand: String
    ) : PaymentDetails

    object EmptyDetails : PaymentDetails
}
