/*
 * Closed set of search states (Idle, Loading, or Success carrying a SearchResponse), so an
 * exhaustive when needs no else branch.
 */
package addbrand.data

sealed class SearchResult {
    data class Success(val searchResponse: SearchResponse) : SearchResult()
    object Loading : SearchResult()
    object Idle : SearchResult()
}
