package lantelio

import com.google.gson.annotations.SerializedName

/**
 * pritaTo is nullable, so responses without a "size_filters" key still deserialize.
 */
data class AdvancedFiltersJsonApiResponse(
    @SerializedName("filters")
    val filters: List<AdvancedFiltersApiResponse>,
    @SerializedName("size_filters")
    val pritaTo: PritaToCategoriesApiResponse?
)
