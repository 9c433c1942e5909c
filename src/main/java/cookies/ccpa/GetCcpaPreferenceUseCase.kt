/*
 * Reads the privacy settings from the repository and passes on only the sell and share opt-out
 * flags, unchanged, as a CCPA preference result.
 */
package cookies.ccpa

import privacy.PrivacyRepository
import privacy.PrivacySettingsResult

class GetCcpaPreferenceUseCase(private val repository: PrivacyRepository) {

    /**
     * Suspends while the repository loads the settings.
     */
    suspend fun getPreference(): CcpaPreferenceResult {

        return when (val privacySettings = repository.getPrivacySettings()) {
            is PrivacySettingsResult.Success -> {
                CcpaPreferenceResult
                    .Success(
                        sellOptOut = privacySettings.sellOptOut,
                        shareOptOut = privacySettings.shareOptOut
                    )
            }
        }
    }

}
