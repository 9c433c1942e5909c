/*
 * Amount and currency code of a price; either may be null.
 */
package wishlist

data class PriceInfo(
    val amount: String?,
    val currencyCode: String?
)
