/*
 * Gson maps the JSON keys amount and currency_code onto these fields, and amount may be null.
 */
package app.feed2

import com.google.gson.annotations.SerializedName

data class SalePriceInfoApi(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("currency_code")
    val currencyCode: String
)
