/*
 * Reads the gender from GenderRepository and maps each repository Gender value one-to-one onto the
 * GenderResult value of the same name.
 */
package account.gender

import app.gender.GenderRepository
import app.gender.Gender as ProfileGender

class GetGenderUseCaseDefault(
    private val repository: GenderRepository
): GetGenderUseCase {

    override suspend operator fun invoke(): GenderResult = when (repository.getGender()) {
        ProfileGender.MENSWEAR -> GenderResult.MENSWEAR
        ProfileGender.WOMENSWEAR -> GenderResult.WOMENSWEAR
        ProfileGender.UNKNOWN -> GenderResult.UNKNOWN
    }
}
