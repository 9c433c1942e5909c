/*
 * Gson model of one advanced filter option, with imageUrl as its only nullable field. Each option
 * holds further options in children, so a whole filter tree deserializes recursively.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class AdvancedFiltersApiResponse(
    @SerializedName("value")
    val value: String,
    @SerializedName("available")
    val isAvailable: Boolean,
    @SerializedName("active")
    val isActive: Boolean,
    @SerializedName("type")
    val type: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("pre_filter")
    val isPreFilter: Boolean,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("children")
    val children: List<AdvancedFiltersApiResponse>
)
