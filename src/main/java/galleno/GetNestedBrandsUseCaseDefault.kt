/*
 * Loads brand categories for a slug from the repository and maps them into this package's results,
 * leaving the following count null.
 */
package galleno

import app.brands.BrandRepository
import app.brands.GalleNoResult2
import mappers.toCategoryResult

class GetNestedBrandsUseCaseDefault(
    private val galleNoRepository: BrandRepository
) : GetNestedBrandsUseCase {
    override suspend fun invoke(slug: String): GalleNoResult {
        // The slug is passed as the repository call's first positional argument.
        return when (val resultFromRepo = galleNoRepository.fetchGalleNo(slug)) {
            is GalleNoResult2.Success -> {
                val brands = resultFromRepo.galleNo.map { it.toCategoryResult() }
                GalleNoResult.Success(followingCount = null, galleNo = brands)
            }
            GalleNoResult2.Unavailable -> GalleNoResult.Empty
            GalleNoResult2.Failure -> GalleNoResult.Failure
        }
    }
}
