/*
 * Closed set of search states, where only Success carries a SearchResponse.
 */
package search.model

sealed class SearchState {
    object SearchEmpty : SearchState()
    object SearchLoading : SearchState()
    data class Success(val searchResponse: SearchResponse) : SearchState()
}
