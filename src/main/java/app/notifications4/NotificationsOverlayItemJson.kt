/*
 * Gson model of one notification overlay alert, where each JSON key maps to a renamed property
 * through SerializedName and priceOld is the only field declared nullable.
 */
package app.notifications4

import com.google.gson.annotations.SerializedName

data class NotificationsOverlayItemJson(
    @SerializedName("type") val type: String,
    @SerializedName("created") val createdDate: String,
    @SerializedName("product_id") val productId: String,
    @SerializedName("product_slug") val slug: String,
    @SerializedName("price") val price: String,
    @SerializedName("price_old") val priceOld: String?,
    @SerializedName("product_image") val productImage: String,
    @SerializedName("title") val title: String,
)
