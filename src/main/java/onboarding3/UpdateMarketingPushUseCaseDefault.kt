/*
 * Sends the email and push flags to the repository in one call and maps the outcome onto
 * PushResult.
 */
package onboarding3

import zaltazo.ZaltaZoRepository
import zaltazo.UpdatePushResult

/**
 * use case to set profile preference depending on repository's UpdatePushResult's Status
 */
class UpdateMarketingPushUseCaseDefault(
    private val repository: ZaltaZoRepository
) : UpdateMarketingPushUseCase {

    /**
     * The arguments are named, so each flag reaches its matching repository parameter even though
     * push is listed first. Success is matched by type, so any Success instance gives PushEnabled.
     */
    override suspend fun invoke(newEmailNotifications: Boolean, newPushNotifications: Boolean) =
        when (repository.updatePushPreferences(pushEnabled = newPushNotifications, emailEnabled = newEmailNotifications)) {
            is UpdatePushResult.Success -> PushResult.PushEnabled
            UpdatePushResult.Failure -> PushResult.PushDisabled
            // Error leaves the result as PushUnchanged.
            UpdatePushResult.Error -> PushResult.PushUnchanged
        }
}
