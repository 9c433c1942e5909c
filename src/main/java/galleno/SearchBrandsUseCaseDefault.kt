/*
 * Runs a brand search through the repository and turns the response into a SearchBrandsState. Each
 * suggested brand is marked as followed by checking its slug against the followed-brands ids.
 */
package galleno

import app.brands.BrandRepository
import app.brands.FollowedBrandsResult
import app.brands.SearchBrandsResult as BrandSearchResponse

class SearchBrandsUseCaseDefault(
  private val repository: BrandRepository
) : SearchBrandsUseCase {

  override suspend fun invoke(term: String): SearchBrandsState {
    return when (val searchApiResponse = repository.fetchBrandSearch(term)) {
      // A repository Failure maps to the Empty state, and Unavailable maps to the Failure state.
      BrandSearchResponse.Failure -> SearchBrandsState.Empty
      BrandSearchResponse.Unavailable -> SearchBrandsState.Failure
      is BrandSearchResponse.Success -> {
        val (ids) =
          repository.loadFollowedBrands() as FollowedBrandsResult.Success
        val brandSearch = searchApiResponse.searchResponse
        // Destructuring is positional, so the order of the response's components decides which
        // value each name gets.
        val (termSuggestions, profileSuggestions, searchTerm) = brandSearch
        val brands = profileSuggestions.map {
          BrandResult(
            name = it.name,
            slug = it.slug,
            imageUrl = it.imageUrl,
            following = it.slug in ids
          )
        }
        val searchBrandsResult = SearchBrandsResult(
          searchTerm = searchTerm,
          termSuggestions = termSuggestions,
          profileSuggestions = brands
        )
        // If both lists are empty, for example a term that matches no brands or suggestions, the
        // result is Loading rather than Success.
        if (searchBrandsResult.termSuggestions.isNotEmpty() ||
          searchBrandsResult.profileSuggestions.isNotEmpty()
        ) {
          SearchBrandsState.Success(searchBrandsResult)
        } else {
          SearchBrandsState.Loading
        }
      }
    }
  }
}
