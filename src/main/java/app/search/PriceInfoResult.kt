/*
 * Pairs a price amount, kept as a string, with its currency code.
 */
package app.search

data class PriceInfoResult(
    val amount: String,
    val currencyCode: String,
)
