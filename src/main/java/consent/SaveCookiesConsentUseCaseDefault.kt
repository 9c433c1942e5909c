/*
 * Saves both consent flags through the privacy repository, turning its update result into
 * Completed.
 */
package consent

import privacy.PrivacyRepository
import privacy.PrivacyUpdateResult

class SaveCookiesConsentUseCaseDefault(
    private val repository: PrivacyRepository
) : SaveCookiesConsentUseCase {
    override suspend fun invoke(analyticsAllowed: Boolean, marketingAllowed: Boolean): ConsentResult =
        when (repository.updatePrivacySettings(analyticsAllowed, marketingAllowed)) {
            // The when must be exhaustive, so this single branch covers every update result.
            PrivacyUpdateResult.Success -> ConsentResult.Completed
        }
}
