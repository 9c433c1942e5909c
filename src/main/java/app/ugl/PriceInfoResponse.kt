/*
 * A price kept as an amount string and a currency code.
 */
package app.ugl

data class PriceInfoResponse(
    val amount: String,
    val currencyCode: String
)
