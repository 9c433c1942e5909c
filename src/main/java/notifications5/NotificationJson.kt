/*
 * Gson model of one alert in the pop-up response, with each property bound to its snake_case JSON
 * key.
 */
package notifications5

import com.google.gson.annotations.SerializedName

/**
 * Unlike NotificationItemResponse, typeLabel is nullable here and category is not; the is_icon key
 * fills isCheckOutAvailable.
 */
data class NotificationJson (
    // Labels
    @SerializedName("type") val typeLabel: String?,
    @SerializedName("created") val creationDateLabel: String,

    // Product info
    @SerializedName("product_id") val productId: String,
    @SerializedName("product_slug") val productSlug: String,
    @SerializedName("price") val price: String,
    @SerializedName("price_old") val priceOld: String?,
    @SerializedName("product_image") val productImage: String,
    @SerializedName("title") val title: String,
    @SerializedName("category") val category: String,
    @SerializedName("designer_slug") val designerSlug: String,

    @SerializedName("seen") val seen: Boolean,
    @SerializedName("buy_now_url") val buyNowUrl: String,
    @SerializedName("is_icon") val isCheckOutAvailable: Boolean
)
