/*
 * Fetches brand categories from the repository with default arguments and maps each category and
 * outcome into this package's result types.
 */
package galleno

import app.brands.BrandRepository
import app.brands.GalleNoResult2
import mappers.toCategoryResult

class GetGalleNoUseCaseDefault(private val galleNoRepository: BrandRepository) :
    GetGalleNoUseCase {
    override suspend fun invoke(): GalleNoResult {
        return when (val resultFromRepo = galleNoRepository.fetchGalleNo()) {
            is GalleNoResult2.Success -> {
                val brands = resultFromRepo.galleNo.map { it.toCategoryResult() }
                // Unlike the nested and more-like-this use cases, this passes the repository's
                // following count through.
                GalleNoResult.Success(followingCount = resultFromRepo.followingCount, galleNo = brands)
            }
            GalleNoResult2.Failure -> GalleNoResult.Failure
            // An unavailable reply maps to Empty, which is kept separate from Failure.
            GalleNoResult2.Unavailable -> GalleNoResult.Empty
        }
    }
}
