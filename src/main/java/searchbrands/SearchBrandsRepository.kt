/*
 * Contract for brand autosuggest searches and for fetching the recently viewed search list.
 */
package searchbrands

import search.model.RecentSearchesState
import search.model.SearchState

interface SearchBrandsRepository {

    suspend fun searchBrand(query: String): SearchState

    suspend fun getRecentlyViewed(): RecentSearchesState

}
