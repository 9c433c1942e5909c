/*
 * Tags a provider string as either an intent kind or a token kind.
 */
package app.payment2

sealed class PaymentProvider(val value: String) {
    data class Intent(val stringValue: String) : PaymentProvider(stringValue)
    data class Token(val stringValue: String) : PaymentProvider(stringValue)
}
