/*
 * Price amount kept as a string alongside its currency code.
 */
package app.ugl.feed

data class PriceInfoResult(
    val amount: String,
    val currencyCode: String
)
