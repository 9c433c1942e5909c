/*
 * Copies a BrandResult into a BrandResponse, asks the repository to set its follow state, and
 * translates the repository outcome into an UpdateBrandsResult.
 */
package addbrand.business

import addbrand.data.BrandRepository
import addbrand.data.BrandResponse
import addbrand.data.FollowBrandResult
import mapping.toCategoryResult

internal class AddBrandFollowUseCaseDefault(
    private val repository: BrandRepository,
) : AddBrandFollowUseCase {
    override suspend fun invoke(brand: BrandResult, following: Boolean): UpdateBrandsResult {
        // The brand's current following flag is copied unchanged; the requested state travels
        // separately as the following argument.
        val brandResponse = BrandResponse(
            brand.name,
            brand.slug,
            brand.imageUrl,
            brand.following
        )
        return when (val result = repository.setFollowing(brandResponse, following)) {
            is FollowBrandResult.Success ->
                UpdateBrandsResult.Success(
                    updatedBrands = result.updatedBrands.map { it.toCategoryResult() }
                )
            FollowBrandResult.Empty -> UpdateBrandsResult.Empty
            // A network failure becomes Error here, whereas the fetch use cases report it as
            // Empty.
            FollowBrandResult.NetworkError -> UpdateBrandsResult.Error
        }
    }
}
