/*
 * Sends the gender to the server and, only on an HTTP success, resets the profile cache, stores
 * the mapped Gender, advances the step manager and pushes its new current step into the channel. A
 * non-success response gives Unavailable and an IOException gives Error, both without changing
 * local state.
 */
package onboarding.gender2

import java.io.IOException
import kotlinx.coroutines.channels.Channel
import onboarding.Gender
import onboarding.OnboardingStepLocal
import onboarding.StepManager
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor

class GenderRepositoryDefault constructor(
    private val local: StepManager,
    private val genderApi: GenderApi,
    private val stepChannel: Channel<OnboardingStepLocal>,
    private val profileCache: UserProfileCacheActor
) : GenderRepository {

    override suspend fun updateGender(gender: Char): GenderUpdateResult {
        return try {
            val response = genderApi.updateGender(UpdateGenderRequestJson(gender))
            if (response.isSuccessful()) {
                profileCache.actor.send(UserProfileCacheAction.ResetCache)
                // Only 'M' and 'F' map directly; any other char, such as 'X', becomes BOTH.
                local.setGender(
                    when (gender) {
                        'M' -> Gender.MAN
                        'F' -> Gender.WOMAN
                        else -> Gender.BOTH
                    }
                )
                local.next()
                // next runs first, so the channel receives the step that next produced.
                stepChannel.send(local.currentStep)
                GenderUpdateResult.Success
            } else {
                GenderUpdateResult.Unavailable
            }
        } catch (ignored: IOException) {
            GenderUpdateResult.Error
        }
    }
}
