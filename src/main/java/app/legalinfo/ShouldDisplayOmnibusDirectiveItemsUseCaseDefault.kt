/*
 * Shows Omnibus Directive items only when the cached profile country is an EU country.
 */
package app.legalinfo

import app.prefs.CountryCodes
import app.user3.Result
import user.profilecache.UserProfileCacheActor

class ShouldDisplayOmnibusDirectiveItemsUseCaseDefault(
    private val userProfileCacheActor: UserProfileCacheActor,
) : ShouldDisplayOmnibusDirectiveItemsUseCase {

    override suspend operator fun invoke(): OmnibusDirectiveItemsResult {
        val result = userProfileCacheActor.getCountry()

        // Any non-Success result from the cache hides the items rather than failing.
        val show = when (result) {
            is Result.Success<String> -> CountryCodes.isEuCountry(result.value)
            else -> false
        }

        return OmnibusDirectiveItemsResult(show)
    }

}
