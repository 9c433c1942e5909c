/*
 * Looks up a search term in the brands repository and turns the search-model state into
 * SearchBrandsState. On success, each profile suggestion is copied field by field into a
 * ProfileResult, then grouped with the response's term and term suggestions in a
 * SearchBrandsResult. Loading and empty states map directly to their app equivalents.
 */
package search.brands

import app.search.result.ProfileResult
import app.search.result.SearchBrandsResult
import app.search.result.SearchBrandsState
import searchbrands.SearchBrandsRepository

class SearchBrandsUseCaseDefault(
    val brandsRepository: SearchBrandsRepository
) : SearchBrandsUseCase {
   override suspend fun invoke(searchTerm: String): SearchBrandsState {
      return when (val response = brandsRepository.searchBrand(searchTerm)) {
         is search.model.SearchState.Success -> {
            val responses = response.searchResponse
            val profileResults = responses.profileSuggestions.map { profile ->
               ProfileResult(
                   slug = profile.slug,
                   image = profile.image,
                   name = profile.name,
                   type = profile.type
               )
            }

            // The term comes from the response, not from the argument, so the check below tests
            // what the repository returned.
            val result = SearchBrandsResult(
               searchTerm = responses.searchTerm,
               termSuggestions = responses.termSuggestions,
               profileSuggestions = profileResults
            )
            // Only an empty term together with no term suggestions is reported as an error
            if (result.searchTerm.isEmpty() && result.termSuggestions.isEmpty()) {
               // This error holds even when profile suggestions exist, so an empty term with no
               // term suggestions but two profiles still yields SearchBrandsError.
               SearchBrandsState.SearchBrandsError
            } else {
               SearchBrandsState.Success(result)
            }
         }
         search.model.SearchState.SearchLoading -> return SearchBrandsState.SearchBrandsLoading
         search.model.SearchState.SearchEmpty -> return SearchBrandsState.SearchBrandsEmpty
      }
   }
}
