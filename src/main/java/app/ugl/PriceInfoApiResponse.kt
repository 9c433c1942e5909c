/*
 * Gson reads a price as an amount string plus its currency code.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class PriceInfoApiResponse(
    @SerializedName("amount")
    val amount: String,
    @SerializedName("currency_code")
    val currencyCode: String
)
