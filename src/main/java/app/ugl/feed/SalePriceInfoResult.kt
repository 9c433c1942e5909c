/*
 * Sale price details. The amount may be null, but the currency code is required.
 */
package app.ugl.feed

data class SalePriceInfoResult(
    val amount: String?,
    val currencyCode: String
)
