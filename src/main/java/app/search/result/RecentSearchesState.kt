/*
 * States for the recent-searches list: loading, empty and error as singletons, or Success carrying
 * the entries. The sealed interface lets a when cover every case.
 */
package app.search.result

sealed interface RecentSearchesState {
    object RecentSearchesLoading : RecentSearchesState
    object RecentSearchesEmpty : RecentSearchesState
    object RecentSearchesError : RecentSearchesState
    data class Success(val recentSearches: List<RecentSearchResult>) : RecentSearchesState
}
