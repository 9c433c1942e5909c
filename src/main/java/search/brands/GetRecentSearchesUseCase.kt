package search.brands

import app.search.result.RecentSearchesState

/**
 * This use case is a wrapper around [SearchBrandsRepository.getRecentlyViewed] that maps the data
 * returned from repository to the recent searches domain model that is passed
 * around the rest of the search feature.
 */
interface GetRecentSearchesUseCase {
   /**
    * Suspends until the repository returns; yields loading, empty, error or success.
    */
   suspend operator fun invoke(): RecentSearchesState
}
