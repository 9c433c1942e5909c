/*
 * Sends gender changes through GenderApi and reads the current gender from the profile cache
 * actor. After a successful PUT, updateGender queues ResetCache on the actor without suspending.
 * getGender maps the cached onboarding gender onto this package's Gender, so the two methods meet
 * only through that shared cache.
 */
package app.gender

import java.io.IOException
import onboarding.Gender as ProfileGender
import app.user3.Result
import user.profilecache.UserProfileCacheAction
import user.profilecache.UserProfileCacheActor

internal class GenderRepositoryDefault(
    private val userProfileCacheActor: UserProfileCacheActor,
    private val genderApi: GenderApi
) : GenderRepository {

    override suspend fun updateGender(gender: Char): GenderUpdateResult {
        return try {
            // Only IOException is caught here; any other exception reaches the caller.
            val response = genderApi.updateProfile(UpdateGenderRequestJson(gender))
            // isSuccessful reports whether the response was successful
            if (response.isSuccessful) {
                this.userProfileCacheActor.actor.trySend(UserProfileCacheAction.ResetCache)
                GenderUpdateResult.Updated
            } else {
                // A non-2xx status, e.g. 400, gives NotUpdated and leaves the cache untouched.
                GenderUpdateResult.NotUpdated
            }
        } catch (e: IOException) {
            GenderUpdateResult.NetworkError
        }
    }

    override suspend fun getGender(): Gender {
        // Loading, Empty and any gender other than MAN or WOMAN all give UNKNOWN.
        return when (val genderCacheResult = this.userProfileCacheActor.getGender()) {
            is Result.Success -> {
                when (genderCacheResult.value) {
                    ProfileGender.MAN -> Gender.MENSWEAR
                    ProfileGender.WOMAN -> Gender.WOMENSWEAR
                    else -> Gender.UNKNOWN
                }
            }
            Result.Loading -> Gender.UNKNOWN
            Result.Empty -> Gender.UNKNOWN
        }
    }
}
