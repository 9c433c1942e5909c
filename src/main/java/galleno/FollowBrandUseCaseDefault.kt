/*
 * Converts a brand into a repository response, asks the repository to set its follow state, and
 * maps the reply into this package's result types.
 */
package galleno

import app.brands.BrandRepository
import app.brands.BrandResponse
import app.brands.GalleNoResult
import mappers.toCategoryResult

class FollowBrandUseCaseDefault(
    private val repository: BrandRepository
) : FollowBrandUseCase {
    override suspend fun invoke(brand: BrandResult, following: Boolean): FollowBrandResult {
        // The brand's current following flag is copied as is, while the requested state is passed
        // separately.
        val brandResponse = BrandResponse(name = brand.name, slug = brand.slug, imageUrl = brand.imageUrl, following = brand.following)
        return when (val followResult = repository.setBrandFollowing(brandResponse, following)) {
            is GalleNoResult.Success -> {
                val brands = followResult.updatedGalleNo.map { it.toCategoryResult() }
                FollowBrandResult.Success(updatedGalleNo = brands)
            }
            GalleNoResult.GalleNoFailure -> FollowBrandResult.Failure
            // A loading reply is reported as Empty.
            GalleNoResult.GalleNoLoading -> FollowBrandResult.Empty
        }
    }
}
