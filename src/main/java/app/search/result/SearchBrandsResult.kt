/*
 * Suggestions for a search term, both plain text terms and profile matches, together with the term
 * they were made for.
 */
package app.search.result

data class SearchBrandsResult(
        val termSuggestions: List<String>,
        val profileSuggestions: List<ProfileResult>,
        val searchTerm: String
)
