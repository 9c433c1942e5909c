/*
 * Reads the user's currency by messaging the profile cache actor and suspending until it replies.
 * The GetCurrency message carries a CompletableDeferred that the actor completes, and the awaited
 * Result is then mapped so that only Success yields a currency.
 */
package filter.data

import app.user3.Result
import kotlinx.coroutines.CompletableDeferred
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor

class CurrencyRepositoryDefault(
    private val userProfileCacheActor: UserProfileCacheActor
) : CurrencyRepository {
    override suspend fun getCurrency(): CurrencyResult {
        // The profile cache actor answers through the deferred it is handed.
        val deferred = CompletableDeferred<Result<String>>()
        userProfileCacheActor.actor.send(UserProfileCacheAction.GetCurrency(result = deferred))

        return when (val currency = deferred.await()) {
            is Result.Success -> CurrencyResult.Success(currency.value)
            // Empty and Loading both mean no currency can be given, so each maps to
            // CurrencyUnavailable.
            Result.Empty,
            Result.Loading -> CurrencyResult.CurrencyUnavailable
        }
    }
}
