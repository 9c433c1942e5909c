/*
 * Turns the chosen Gender into a one-letter code, asks the repository to store it, and translates
 * the repository's outcome into a SetGenderResult.
 */
package onboarding.gender

import onboarding.gender2.GenderRepository
import onboarding.gender2.GenderUpdateResult

class SetGenderUseCaseDefault(private val repository: GenderRepository) : SetGenderUseCase {
    override suspend fun invoke(gender: Gender): SetGenderResult {
        val genderCode = when (gender) {
            Gender.MENSWEAR -> 'M'
            Gender.WOMENSWEAR -> 'F'
        }

        // A repository Error yields Unchanged, while Unavailable yields Failed.
        return when (repository.updateGender(genderCode)) {
            GenderUpdateResult.Success -> SetGenderResult.Updated
            GenderUpdateResult.Error -> SetGenderResult.Unchanged
            GenderUpdateResult.Unavailable -> SetGenderResult.Failed
        }
    }
}
