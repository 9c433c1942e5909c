/*
 * Carries search suggestions, as plain terms and as profile entries, along with the term that was
 * searched.
 */
package app.brands

data class SearchResponse(
    val termSuggestions: List<String>,
    val profileSuggestions: List<ProfileSuggestionsResponse>,
    val searchTerm: String
)
