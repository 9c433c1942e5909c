/*
 * Gson model of a search response: term suggestions and profile suggestions for a search term.
 */
package search.json

import com.google.gson.annotations.SerializedName as b_2

data class SearchJson(
    @b_2("term_suggestions")
    val termSuggestions: List<String>,
    @b_2("profile_suggestions")
    val profileSuggestions: List<ProfileSuggestionJson>,
    @b_2("search_term")
    val searchTerm: String
)
