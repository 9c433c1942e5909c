/*
 * Annotation-free counterpart of the search reply that holds ProfileSuggestionsResponse items
 * instead of the Gson model.
 */
package addbrand.data

data class SearchResponse(
    val termSuggestions: List<String>,
    val profileSuggestions: List<ProfileSuggestionsResponse>,
    val searchTerm: String,
)
