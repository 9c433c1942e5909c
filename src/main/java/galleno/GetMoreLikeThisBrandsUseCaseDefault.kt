/*
 * Loads brand categories similar to the given slug, starting at the given offset, and maps the
 * repository outcome into this package's results.
 */
package galleno

import app.brands.BrandRepository
import app.brands.GalleNoResult2
import mappers.toCategoryResult

class GetMoreLikeThisBrandsUseCaseDefault(private val galleNoRepository: BrandRepository) :
    GetMoreLikeThisBrandsUseCase {
    override suspend fun invoke(slug: String, offset: Int): GalleNoResult {
        return when (val resultFromRepo = galleNoRepository.fetchGalleNo(moreLikeThisSlug = slug, offset = offset)) {
            is GalleNoResult2.Success -> {
                val brands = resultFromRepo.galleNo.map { it.toCategoryResult() }
                // Following count is always null here, so only the category list is returned.
                GalleNoResult.Success(followingCount = null, galleNo = brands)
            }
            GalleNoResult2.Unavailable -> GalleNoResult.Empty
            GalleNoResult2.Failure -> GalleNoResult.Failure
        }
    }
}
