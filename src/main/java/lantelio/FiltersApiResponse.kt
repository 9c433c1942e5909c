/*
 * Gson model that pairs a filter's display label with its value.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class FiltersApiResponse(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
