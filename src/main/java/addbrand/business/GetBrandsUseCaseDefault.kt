/*
 * Fetches recommended brands with no arguments and maps each returned category through
 * toCategoryResult.
 */
package addbrand.business

import addbrand.data.BrandRepository
import addbrand.data.BrandsResult
import mapping.toCategoryResult

internal class GetBrandsUseCaseDefault(
    private val repository: BrandRepository
) : GetBrandsUseCase {
    override suspend fun invoke(): GetBrandsResult {
        return when (val result = repository.fetchRecommended()) {
            // A network failure is reported as Empty, not Error; only a parse failure becomes
            // Error.
            BrandsResult.NetworkError -> GetBrandsResult.Empty
            BrandsResult.ParseError -> GetBrandsResult.Error
            is BrandsResult.Success -> GetBrandsResult.Success(
                brands = result.brands.map { it.toCategoryResult() }
            )
        }
    }
}
