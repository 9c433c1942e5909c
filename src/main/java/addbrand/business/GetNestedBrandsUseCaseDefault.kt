/*
 * Fetches recommendations for a slug and maps each returned category into a GetBrandsResult.
 */
package addbrand.business

import addbrand.data.BrandRepository
import addbrand.data.BrandsResult
import mapping.toCategoryResult

internal class GetNestedBrandsUseCaseDefault(
    private val repository: BrandRepository
) : GetNestedBrandsUseCase {
    override suspend fun invoke(slug: String): GetBrandsResult {
        // The slug binds to fetchRecommended's first positional parameter, not by name; check that
        // signature before reordering its parameters.
        return when (val result = repository.fetchRecommended(slug)) {
            // Network failure maps to Empty, parse failure to Error.
            BrandsResult.NetworkError -> GetBrandsResult.Empty
            BrandsResult.ParseError -> GetBrandsResult.Error
            is BrandsResult.Success -> GetBrandsResult.Success(
                brands = result.brands.map { it.toCategoryResult() }
            )
        }
    }
}
