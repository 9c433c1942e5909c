/*
 * Unlike PriceInfo, the amount may be null, but currency is required.
 */
package app.navigation

data class SalePriceInfo(
    val amount: String?,
    val currencyCode: String
)
