/*
 * Provider variant that decides whether a card is added through a payment intent or through a
 * token.
 */
package checkout2

sealed interface PaymentProvider {
    val value: String
    data class Intent(override val value: String) : PaymentProvider
    data class Token(override val value: String) : PaymentProvider
}
