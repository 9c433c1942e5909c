/*
 * Wraps the product_card object that each feed entry holds.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class UglFeedProductApiResponse(
    @SerializedName("product_card")
    val productCard: ProductCardApiResponse
)
