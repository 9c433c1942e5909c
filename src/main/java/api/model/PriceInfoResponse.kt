/*
 * Gson model of a price: the amount and its currency code, both nullable strings.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PriceInfoResponse(
    @SerializedName("amount") val amount: String?,
    @SerializedName("currency_code") val currencyCode: String?
) {
    override fun toString(): String =
        "PriceInfoResponseJson(amount=$amount, currencyCode=$currencyCode)"
}
