package search.brands

import app.search.result.RecentSearchResult
import app.search.result.RecentSearchesState
import app.util.AppHelpers
import search.model.RecentSearch
import searchbrands.SearchBrandsRepository

class GetRecentSearchesUseCaseDefault (
   val brandsRepository: SearchBrandsRepository,
) : GetRecentSearchesUseCase {
   /**
    * Repository states map one to one, except that a success whose list maps to nothing becomes an
    * error.
    */
   override suspend fun invoke(): RecentSearchesState = when (val recents = brandsRepository.getRecentlyViewed()) {
      is search.model.RecentSearchesState.Success -> {
         val recentsResults = recents.responses.map { recent ->
            RecentSearchResult(
               recent.query,
               when (recent.type) {
                  // This when is used as a value, so it must be exhaustive: a new search type must
                  // be mapped here.
                  RecentSearch.RecentSearchType.UserType -> RecentSearchResult.RecentSearchKind.UserKind
                  RecentSearch.RecentSearchType.BrandType -> RecentSearchResult.RecentSearchKind.BrandKind
                  RecentSearch.RecentSearchType.ProductType -> RecentSearchResult.RecentSearchKind.ProductKind
               },
               recent.title,
               recent.subtitle,
               recent.filters.map {
                  AppHelpers.toFilterDto(it)
               }
            )
         }
         // An empty success list is reported as an error, distinct from the repository's Empty
         // state.
         if (recentsResults.isNullOrEmpty()) {
            RecentSearchesState.RecentSearchesError
         } else {
            RecentSearchesState.RecentSearchesSuccess(recentsResults)
         }
      }
      search.model.RecentSearchesState.Loading -> RecentSearchesState.RecentSearchesLoading
      search.model.RecentSearchesState.Empty -> RecentSearchesState.RecentSearchesEmpty
   }
}
