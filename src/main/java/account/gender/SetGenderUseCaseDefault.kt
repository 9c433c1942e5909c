/*
 * Sends a gender update to GenderRepository and turns its reply into a SetGenderResult.
 */
package account.gender

import app.gender.GenderRepository
import app.gender.GenderUpdateResult

class SetGenderUseCaseDefault(
    private val repository: GenderRepository
): SetGenderUseCase {

    override suspend operator fun invoke(gender: Gender): SetGenderResult {
        // Gender has exactly two values, so this when is exhaustive without an else branch and
        // yields the Char the repository takes.
        val repositoryGender = when (gender) {
            Gender.MENSWEAR -> 'M'
            Gender.WOMENSWEAR -> 'F'
        }
        // A NetworkError reply surfaces as Invalid and NotUpdated as Rejected.
        return when (repository.updateGender(repositoryGender)) {
            GenderUpdateResult.NotUpdated -> SetGenderResult.Rejected
            GenderUpdateResult.NetworkError -> SetGenderResult.Invalid
            GenderUpdateResult.Updated -> SetGenderResult.Updated
        }
    }
}
