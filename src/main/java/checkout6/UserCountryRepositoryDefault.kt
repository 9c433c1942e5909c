/*
 * Resolves the user's country for checkout by reading a three-letter code from the profile cache
 * and matching it against the CountryCode entries. The cache's Success, Empty and Loading states
 * become Success, NoCountry and Failure. A cached code that matches no entry is logged and also
 * yields Failure.
 */
package checkout6

import app.logging.LogRegistry
import app.user3.Result
import states.CountryCode
import states.CountryMapper
import user.profilecache.UserProfileCacheActor

class UserCountryRepositoryDefault(
    private val userProfileCacheActor: UserProfileCacheActor,
    private val countryMapper: CountryMapper
) : UserCountryRepository {

    override suspend fun getUserCountry(): UserCountryRepository.UserCountryResult =
        when (val result = userProfileCacheActor.getCountry()) {
            is Result.Success -> {
                val iso3Country = result.value
                // Searches every enum value and keeps the first whose iso3 equals the cached
                // string. The comparison is exact, so a code with different letter case finds
                // nothing and gives null.
                val isoCountry = CountryCode.values().find {
                    it.iso3 == iso3Country
                }

                when (isoCountry) {
                    null -> {
                        val exception = UserCountryRepositoryException("wrong user country in checkout process, user country: $iso3Country")
                        LogRegistry.error("UserCountryRepositoryDefault", exception)

                        UserCountryRepository.UserCountryResult.Failure
                    }
                    else -> UserCountryRepository.UserCountryResult.Success(isoCountry)
                }
            }
            // Empty means no country exists, while a still-loading profile counts as a failure.
            Result.Empty -> UserCountryRepository.UserCountryResult.NoCountry
            Result.Loading -> UserCountryRepository.UserCountryResult.Failure
        }
}
