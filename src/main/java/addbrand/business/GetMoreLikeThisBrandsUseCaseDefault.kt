/*
 * Asks the repository for recommendations similar to a slug, passing max through, and maps the
 * outcome into GetBrandsResult.
 */
package addbrand.business

import addbrand.data.BrandRepository
import addbrand.data.BrandsResult
import mapping.toCategoryResult

internal class GetMoreLikeThisBrandsUseCaseDefault(
    private val repository: BrandRepository
) : GetMoreLikeThisBrandsUseCase {
    override suspend fun invoke(slug: String, max: Int): GetBrandsResult {
        // Named arguments bind the slug to similarTo; the nested use case instead passes its slug
        // positionally.
        return when (val result = repository.fetchRecommended(max = max, similarTo = slug)) {
            // Network failure maps to Empty, parse failure to Error.
            BrandsResult.NetworkError -> GetBrandsResult.Empty
            BrandsResult.ParseError -> GetBrandsResult.Error
            is BrandsResult.Success -> GetBrandsResult.Success(
                brands = result.brands.map { it.toCategoryResult() }
            )
        }
    }
}
