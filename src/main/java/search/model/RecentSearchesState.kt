/*
 * Closed set of states for the recent searches list, with data only in Success.
 */
package search.model

sealed class RecentSearchesState {
    object Empty : RecentSearchesState()
    object Loading : RecentSearchesState()
    data class Success(val recentSearchesResponse: List<RecentSearchResponse>) : RecentSearchesState()
}
