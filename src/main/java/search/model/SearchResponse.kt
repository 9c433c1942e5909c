/*
 * Holds the term and profile suggestions returned for one search term.
 */
package search.model

data class SearchResponse(
    val termSuggestions: List<String>,
    val profileSuggestions: List<ProfileSuggestionResponse>,
    val searchTerm: String
)
