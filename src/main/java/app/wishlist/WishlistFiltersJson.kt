/*
 * Gson model of one wishlist filter option, made recursive by children so that filters form a
 * tree; each node carries a label, a type, and available, active and pre-filter flags.
 */
package app.wishlist

import com.google.gson.annotations.SerializedName

data class WishlistFiltersJson(
    @SerializedName("value") val value: String,
    @SerializedName("available") val available: Boolean,
    @SerializedName("active") val active: Boolean,
    @SerializedName("type") val type: String,
    @SerializedName("label") val label: String,
    @SerializedName("pre_filter") val preFilter: Boolean,
    @SerializedName("image_url") private val imageUrl: String?,
    @SerializedName("children") val children: List<WishlistFiltersJson>
)
