/*
 * Serializes profile lookups by routing them through one actor coroutine that calls the
 * repository. Callers build a CompletableDeferred, wrap it in an action, post it to the actor's
 * channel and suspend until the actor completes it with the repository's Result. Because one
 * coroutine handles every action in turn, repository calls made through this class never run
 * concurrently. The actor runs in GlobalScope, so it is not tied to any caller's lifetime.
 */
package user.profilecache

import onboarding.Gender
import app.user3.Result
import app.user3.UserProfileRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import user.profilecache.UserProfileCacheAction.*

class UserProfileCacheActor(private val userProfileRepository: UserProfileRepository) {

    // Handles cache requests one at a time on a single coroutine.
    @ExperimentalCoroutinesApi
    val actor = GlobalScope.actor<UserProfileCacheAction>(capacity = Channel.UNLIMITED) {
        // Takes actions in the order they were sent, and the loop ends only when the channel is
        // closed.
        for (action in this.channel) {
            when (action) {
                is GetGender -> action.result.complete(userProfileRepository.getUserGender())
                is GetCountry -> action.result.complete(userProfileRepository.getUserCountry())
                is GetCurrency -> action.result.complete(userProfileRepository.getUserCurrency())
                is GetUserSlug -> action.result.complete(userProfileRepository.getUserSlug())
                is GetUserId -> action.result.complete(userProfileRepository.getUserId())
                UserProfileCacheAction.ResetCache -> userProfileRepository.getSellConsentState()
                is HasCompletedOnboarding -> action.result.complete(userProfileRepository.hasCompletedOnboarding())
                is IsIconAvailable -> action.result.complete(userProfileRepository.isIconAvailableForCountry())
            }
        }
    }

    // trySend does not suspend and, with unlimited capacity, is not rejected while the actor is
    // busy. The caller suspends on await until the actor completes the deferred.
    suspend fun getCountry(): Result<String> {
        return CompletableDeferred<Result<String>>().also {
            actor.trySend(GetCountry(it))
        }.await()
    }

    suspend fun getGender(): Result<Gender> {
        // Same request pattern as getCountry, typed for Gender.
        return CompletableDeferred<Result<Gender>>().also {
            actor.trySend(GetGender(it))
        }.await()
    }

    suspend fun getUserSlug(): Result<String> {
        return CompletableDeferred<Result<String>>().also {
            actor.trySend(GetUserSlug(it))
        }.await()
    }
}
