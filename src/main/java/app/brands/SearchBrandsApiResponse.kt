/*
 * Gson maps the snake_case JSON fields of a brand autosuggest reply onto these properties through
 * their serialized names.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class SearchBrandsApiResponse(
    @SerializedName("term_suggestions")
    val termSuggestions: List<String>,

    @SerializedName("profile_suggestions")
    val profileSuggestions: List<ProfileSuggestionsApiResponse>,

    @SerializedName("search_term")
    val searchTerm: String
)
