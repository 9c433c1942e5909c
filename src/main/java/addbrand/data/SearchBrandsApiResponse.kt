/*
 * Gson model of a brand search reply that reads snake_case keys such as "term_suggestions" into
 * term suggestions, nested profile suggestions and the search term.
 */
package addbrand.data

import com.google.gson.annotations.SerializedName

data class SearchBrandsApiResponse(
    @SerializedName("term_suggestions") val termSuggestions: List<String>,
    @SerializedName("profile_suggestions") val profileSuggestions: List<ProfileSuggestionsApiResponse>,
    @SerializedName("search_term") val searchTerm: String,
)
