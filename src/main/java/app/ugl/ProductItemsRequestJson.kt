package app.ugl

import com.google.gson.annotations.SerializedName

/**
 * Body of the add and remove item calls. A single product is sent as a one-element list.
 */
data class ProductItemsRequestJson(
    @SerializedName("items")
    val items: List<ProductItemJson>
)
