/*
 * Gson wrapper that holds the list under the JSON filters key.
 */
package lantelio

import com.google.gson.annotations.SerializedName

data class FiltersJsonApiResponse(
    @SerializedName("filters")
    val filters: List<FiltersApiResponse>
)
