/*
 * Sends preference updates through the API and maps each reply to a result type. Only a successful
 * marketing-email update advances the StepManager and emits its new current step on the channel.
 * IOException becomes Error; other exceptions propagate.
 */
package zaltazo

import onboarding.OnboardingStepLocal
import onboarding.StepManager
import kotlinx.coroutines.channels.Channel
import java.io.IOException

class ZaltaZoRepositoryDefault(

        private val zaltaZoApi: ZaltaZoApi,

        private val local: StepManager,

        private val stepChannel: Channel<OnboardingStepLocal>
) : ZaltaZoRepository {

    override suspend fun updateZaltaZoPreference(
            wantsMarketingEmails: Boolean
    ): UpdateZaltaZoResult = try {
        val request = UpdateMarketingEmailsRequestJson(marketingEmails = wantsMarketingEmails)
        // update the marketing preference
        val response = zaltaZoApi.updateMarketingEmails(request)
        if (response.isSuccessful) {
            // if successful move local on to the next step
            local.next()
            val nextStep = local.currentStep
            // send out current step to step channel
            stepChannel.send(nextStep)
            UpdateZaltaZoResult.Success
        } else {
            UpdateZaltaZoResult.Failure
        }
    } catch (e: IOException) {
        UpdateZaltaZoResult.Error
    }

    override suspend fun updatePushPreferences(pushEnabled: Boolean, emailEnabled: Boolean): UpdatePushResult = try {
        // Push keys all get pushEnabled and email keys all get emailEnabled; for example, (true,
        // false) sends three true push flags and three false email flags.
        val request = MarketingPushRequestJson(newsLettersPush = pushEnabled, notificationsPush = pushEnabled, promotionsPush = pushEnabled, newsLettersEmail = emailEnabled, notificationsEmail = emailEnabled, promotionsEmail = emailEnabled)
        val response = zaltaZoApi.updatePushPreferences(request)
        if (response.isSuccessful) {
            UpdatePushResult.Success
        } else {
            UpdatePushResult.Failure
        }
    } catch (e: IOException) {
        UpdatePushResult.Error
    }

}
