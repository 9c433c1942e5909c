/*
 * Gson model of one product size: its display and raw forms, stock, the user's default schema, the
 * retailer's label, labels keyed by other schemas, and whether the size is pinned.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class SizeResponse(
    @SerializedName("display_size") val displaySize: String?,
    @SerializedName("raw_size") val rawSize: String,
    @SerializedName("in_stock") val inStock: Boolean?,
    @SerializedName("user_default_schema") val userDefaultSchema: String?,
    @SerializedName("retailer_size") val retailerSize: SizeSchema?,
    @SerializedName("localized_sizes") val localizedSizes: Map<String, SizeSchema>?,
    @SerializedName("is_size_pinned") val isSizePinned: Boolean
) {
    override fun toString(): String =
        "SizeResponseJson(displaySize=$displaySize, rawSize=$rawSize, inStock=$inStock, " +
            "userDefaultSchema=$userDefaultSchema, retailerSize=$retailerSize, " +
            "localizedSizes=$localizedSizes, isSizePinned=$isSizePinned)"
}
