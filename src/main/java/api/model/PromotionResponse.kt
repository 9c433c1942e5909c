/*
 * Gson model of one promotion: its code and text, spend and item-count limits, expiry, discount
 * type and amount, and the price once applied. Money and dates stay as strings, so callers must
 * parse them.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class PromotionResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("min_spend") val minSpend: String?,
    @SerializedName("max_spend") val maxSpend: String?,
    @SerializedName("min_items") val minItems: Int?,
    @SerializedName("max_items") val maxItems: Int?,
    @SerializedName("expiry_date") val expiryDate: String?,
    @SerializedName("discount_type") val discountType: String,
    @SerializedName("discount_amount") val discountAmount: String?,
    @SerializedName("price_when_applied") val priceWhenApplied: String?,
    @SerializedName("guaranteed") val guaranteed: Boolean?,
    @SerializedName("identifier") val identifier: String?
) {
    override fun toString(): String =
        "PromotionJson(description=$description, code=$code, minSpend=$minSpend, maxSpend=$maxSpend, " +
            "minItems=$minItems, maxItems=$maxItems, expiryDate=$expiryDate, discountTypeJson=$discountType, " +
            "discountAmount=$discountAmount, priceWhenApplied=$priceWhenApplied, guaranteed=$guaranteed, " +
            "identifier=$identifier)"
}
