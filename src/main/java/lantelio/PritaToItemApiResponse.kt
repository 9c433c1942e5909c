/*
 * Gson model of one size entry, with a saved flag, optional localised sizes and an optional
 * default schema.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class PritaToItemApiResponse(

    @SerializedName("is_saved")
    val isSaved: Boolean,
    @SerializedName("localized_sizes")
    val localizedSizes: Map<String, LocalisedSizeApiResponse>?,
    @SerializedName("user_default_schema")
    val userDefaultSchema: String?
)
