/*
 * Amount and currency code of a price, either possibly missing from the JSON.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class PriceInfoJson(
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency_code") val currencyCode: String?,
)
