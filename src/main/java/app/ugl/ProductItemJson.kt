/*
 * One product of an add or remove request, sent under snake_case Gson keys.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class ProductItemJson(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("product_slug")
    val productSlug: String,
    @SerializedName("product_type")
    val productType: String
)
