/*
 * Outcomes of a brand search: suggestions, a temporary problem, or failure.
 */
package app.brands

sealed class SearchBrandsResult {
    data class Success(val searchResponse: SearchResponse) : SearchBrandsResult()
    object Unavailable : SearchBrandsResult()
    object Failure : SearchBrandsResult()
}
