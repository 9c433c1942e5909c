/*
 * Search suggestions: plain terms, brand profiles with follow state, and the searched term.
 */
package addbrand.business

data class SearchBrandsResult(
    val termSuggestions: List<String>,
    val profileSuggestions: List<BrandResult>,
    val searchTerm: String
)
