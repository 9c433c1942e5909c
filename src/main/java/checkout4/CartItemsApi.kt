/*
 * Gson-mapped shape of one cart item, renaming the snake_case JSON keys to camelCase fields.
 */
package checkout4

import com.google.gson.annotations.SerializedName

/**
 * Every field is declared non-null, but Gson sets fields by reflection, so a key missing from the
 * JSON can still leave null here.
 */
data class CartItemsApi(
    @SerializedName("cart_item_id")
    val cartItemId: Int,
    @SerializedName("designer_slug")
    val designerSlug: String,
    @SerializedName("designer_name")
    val designerName: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("previous_price")
    val previousPrice: String,
    @SerializedName("display_price")
    val displayPrice: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("image")
    val image: String,
)
