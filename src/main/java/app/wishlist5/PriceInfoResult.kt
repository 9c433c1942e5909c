/*
 * Holds a price amount and currency code, both nullable and kept as strings.
 */
package app.wishlist5

data class PriceInfoResult(
    val amount: String?,
    val currencyCode: String?
)
