/*
 * Describes payment either as a card with a brand name and last4 value, or as Other.
 */
package app.productsummary

sealed interface PaymentOptionType {
    data class Card(val brandName: String, val last4: String) : PaymentOptionType
    object Other : PaymentOptionType
}
