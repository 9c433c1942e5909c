/*
 * Gson reads a sale price; amount is nullable, the currency code is not.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class SalePriceInfoApiResponse(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("currency_code")
    val currencyCode: String
)
