package app.wishlist

import xc.SerializedName

/**
 * The amount stays a string as sent; either field may be absent.
 */
data class PriceInfoJson(
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency_code") val currencyCode: String?,
)
