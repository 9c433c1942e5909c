/*
 * Price amount and currency code, either of which may be null.
 */
package wishlist2

data class PriceInfoResponse(
    val amount: String?,
    val currencyCode: String?
)
