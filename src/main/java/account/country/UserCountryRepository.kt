/*
 * Turns the profile cache actor's country lookup into a CountryResult for callers.
 */
package account.country

import app.user3.Result
import user.profilecache.UserProfileCacheActor

class UserCountryRepository(
    private val userProfileCacheActor: UserProfileCacheActor,
) {
    suspend fun getUserCountry(): CountryResult =
        when (val result = userProfileCacheActor.getCountry()) {
            is Result.Success -> CountryResult.Success(result.value)
            else -> CountryResult.Unknown
        }
}
