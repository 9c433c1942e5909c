/*
 * Loads recently viewed searches from the brands repository and turns the search-model state into
 * the app-level RecentSearchesState. On success each entry becomes a RecentSearchResult, with its
 * type enum mapped to a search kind and its filters converted through toResult. Loading and empty
 * states pass straight through as their app equivalents.
 */
package search.brands

import app.search.result.RecentSearchResult
import app.search.result.RecentSearchesState
import search.model.RecentSearchResponse.RecentSearchType
import wishlist5.toResult
import searchbrands.SearchBrandsRepository

class GetRecentSearchesUseCaseDefault (
   val brandsRepository: SearchBrandsRepository,
) : GetRecentSearchesUseCase {
   override suspend fun invoke(): RecentSearchesState = when (val recents = brandsRepository.getRecentlyViewed()) {
      is search.model.RecentSearchesState.Success -> {
         val recentsResults = recents.recentSearchesResponse.map { recent ->
            RecentSearchResult(
               recent.query,
               when (recent.type) {
                  // User entries become profile searches and product entries become term searches,
                  // not product searches.
                  RecentSearchType.UserType -> RecentSearchResult.RecentSearchKind.ProfileSearchKind
                  RecentSearchType.BrandType -> RecentSearchResult.RecentSearchKind.BrandSearchKind
                  RecentSearchType.ProductType -> RecentSearchResult.RecentSearchKind.TermSearchKind
               },
               recent.title,
               recent.subtitle,
               recent.filters.map {
                  it.toResult()
               }
            )
         }
         // A successful response with no entries is reported as an error, not as empty: Success
         // with an empty list yields RecentSearchesError.
         if (recentsResults.isNullOrEmpty()) {
            RecentSearchesState.RecentSearchesError
         } else {
            RecentSearchesState.Success(recentsResults)
         }
      }
      search.model.RecentSearchesState.Loading -> RecentSearchesState.RecentSearchesLoading
      search.model.RecentSearchesState.Empty -> RecentSearchesState.RecentSearchesEmpty
   }
}
