package searchbrands

import search.SearchBrandsEntry
import search.SearchItem

/** What the search designers screen shows: recent searches, or the results of the typed query. */
data class SearchBrandsUiState(
    val items: List<SearchItem>,
    val searchBrands: List<SearchBrandsEntry>,
    val isLoading: Boolean,
    val query: String,
    val isEmpty: Boolean,
    val emptyMessage: String,
    val showRecentSearches: Boolean,
)
