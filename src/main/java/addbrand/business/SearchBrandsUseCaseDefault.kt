/*
 * Runs an autosuggest lookup for the query, then on success reads the locally stored followed
 * brands. Their slugs set each profile suggestion's following flag. Finally, the use case checks
 * whether any suggestions remain.
 */
package addbrand.business

import addbrand.data.BrandRepository
import addbrand.data.FollowedBrandsResult
import addbrand.data.SearchResult

internal class SearchBrandsUseCaseDefault(
    private val repository: BrandRepository,
) : SearchBrandsUseCase {
    override suspend fun invoke(query: String): SearchBrandsOutcome {
        return when (val result = repository.fetchAutosuggest(needle = query)){
            // The repository's Idle state becomes NotFound and Loading becomes Error; only Success
            // yields data.
            SearchResult.Idle -> SearchBrandsOutcome.NotFound
            SearchResult.Loading -> SearchBrandsOutcome.Error
            is SearchResult.Success -> {
                val response = result.searchResponse
                // The local store is expected to always hold a successful result here
                val following = repository.getLocalStore().let {
                    // The cast throws ClassCastException if the local store returns anything other
                    // than FollowedBrandsResult.Success.
                    it as FollowedBrandsResult.Success
                    it.followedBrands
                }
                val data = SearchBrandsResult(
                    termSuggestions = response.termSuggestions,
                    profileSuggestions = response.profileSuggestions.map {
                        BrandResult(
                            name = it.name,
                            slug = it.slug,
                            imageUrl = it.imageUrl,
                            following = following.contains(it.slug)
                        )
                    },
                    searchTerm = response.searchTerm
                )
                // Empty only when both lists are empty; one term suggestion with no profiles still
                // yields SearchBrands.
                if (data.termSuggestions.isEmpty() && data.profileSuggestions.isEmpty()) {
                    SearchBrandsOutcome.Empty
                } else {
                    SearchBrandsOutcome.SearchBrands(data)
                }
            }
        }
    }
}
