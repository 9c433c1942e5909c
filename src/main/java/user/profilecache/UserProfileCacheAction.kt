/*
 * Messages sent to the profile cache actor. Each query carries a CompletableDeferred that the
 * actor completes with the repository's Result, so the sender can await the answer.
 */
package user.profilecache

import onboarding.Gender
import app.user3.Result
import kotlinx.coroutines.CompletableDeferred

sealed class UserProfileCacheAction {

    data class IsIconAvailable(val result: CompletableDeferred<Result<Boolean>>) : UserProfileCacheAction()
    data class GetGender(val result: CompletableDeferred<Result<Gender>>) : UserProfileCacheAction()
    data class GetCountry(val result: CompletableDeferred<Result<String>>) : UserProfileCacheAction()
    data class GetCurrency(val result: CompletableDeferred<Result<String>>) : UserProfileCacheAction()
    data class GetUserId(val result: CompletableDeferred<Result<String>>) : UserProfileCacheAction()
    data class GetUserSlug(val result: CompletableDeferred<Result<String>>) : UserProfileCacheAction()

    /**
     * ResetCache is the one action without a deferred, so a sender cannot wait for it.
     */
    object ResetCache : UserProfileCacheAction()

    data class HasCompletedOnboarding(val result: CompletableDeferred<Result<Boolean>>) :
        UserProfileCacheAction()
}
