/*
 * Pairs an amount, kept as a String, with its currency code.
 */
package app.navigation

data class PriceInfo(
    val amount: String,
    val currencyCode: String
)
