package lantelio

import com.google.gson.annotations.SerializedName

/**
 * The value type of PritaToItemApiResponse.localizedSizes. Both fields are non-nullable.
 */
data class LocalisedSizeApiResponse(
    @SerializedName("display_size")
    val displaySize: String,
    @SerializedName("tag")
    val tag: String
)
