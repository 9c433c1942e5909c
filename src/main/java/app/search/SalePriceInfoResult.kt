/*
 * Unlike PriceInfoResult, the amount may be null, while the currency code is still required.
 */
package app.search

data class SalePriceInfoResult(
    val amount: String?,
    val currencyCode: String,
)
