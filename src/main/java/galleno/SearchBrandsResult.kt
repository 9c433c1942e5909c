/*
 * Suggested search terms and brand profiles for one search term.
 */
package galleno

data class SearchBrandsResult(val termSuggestions: List<String>, val profileSuggestions: List<BrandResult>, val searchTerm: String)
