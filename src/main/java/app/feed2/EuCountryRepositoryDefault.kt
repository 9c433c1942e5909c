/*
 * Answers the EU question from the country in the cached user profile, checked against
 * CountryCodes.
 */
package app.feed2

import app.prefs.CountryCodes
import app.user3.Result
import user.profilecache.UserProfileCacheActor

class EuCountryRepositoryDefault constructor(
    private val userProfileCacheActor: UserProfileCacheActor
) : EuCountryRepository {

    override suspend fun isUserSelectedEUCountry(): EuCountryResult {
        val countryResult = userProfileCacheActor.getCountry()
        return when (countryResult) {
            is Result.Success -> {
                val countryIsoCode = countryResult.value
                val isEuCountry = CountryCodes.isEuCountry(countryIsoCode)
                EuCountryResult.Success(isEuCountry)
            }
            else -> {
                // Any non-success country lookup gives Unknown rather than false, so callers can
                // tell missing data from a non-EU country.
                EuCountryResult.Unknown
            }
        }
    }
}
