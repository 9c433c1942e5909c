package search.brands

import app.search.result.SearchBrandsState

/**
 * This use case is a wrapper around the [SearchBrandsRepository][searchbrands.SearchBrandsRepository]
 * that maps the data returned into the uniform results domain model that is passed around the search modules.
 */
interface SearchBrandsUseCase {
   /**
    * Maps the repository search for the query to success, error, loading or empty.
    */
   suspend operator fun invoke(query:String): SearchBrandsState
}
