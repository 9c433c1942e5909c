/*
 * Serves user profile fields from a local cache and refetches the whole profile from the API when
 * a field is missing or the cache has expired. Each public getter first checks its own field and
 * cache.isExpired; otherwise it calls updateUserProfile, which writes every returned field into
 * the cache with a one-day expiry, then rereads the field. The Status from that refresh decides
 * the result: Active (network IOException) maps to Loading, Closed (malformed JSON or an
 * unsuccessful response) maps to Empty, and Idle maps to the freshly cached value, or Empty if it
 * is still null. Gender is stored as a string and converted through toGenderResult.
 */
package app.user3

import app.util2.TimeSource
import onboarding.Gender
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.util.concurrent.TimeUnit

class UserDetailsRepositoryDefault(
    private val cache: UserProfileCacheWrapper,
    private val api: UserProfileApi,
    private val clock: TimeSource
) : UserProfileRepository {

    /**
     * A refresh started by one getter updates all cached fields, so a later call to any other
     * getter within the expiry window is served from the cache.
     */
    override suspend fun getUserCountry(): Result<String> {
        if (cache.profile.userCountry != null && !cache.isExpired()) {
            return Result.Success(cache.profile.userCountry!!)
        }
        return when (updateUserProfile()) {
            // Active comes only from an IOException during the fetch, so Loading means the request
            // did not complete rather than that the value is absent.
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            // Idle means the cache was just rewritten; the field is read again because the
            // response may have carried null for it.
            Status.Idle -> {
                val country = cache.profile.userCountry
                if (country != null) {
                    Result.Success(country)
                } else {
                    Result.Empty
                }
            }
        }
    }

    override suspend fun getUserCurrency(): Result<String> {
        if (cache.profile.userCurrency != null && !cache.isExpired()) {
            return Result.Success(cache.profile.userCurrency!!)
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val currency = cache.profile.userCurrency
                if (currency != null) {
                    Result.Success(currency)
                } else {
                    Result.Empty
                }
            }
        }
    }

    override suspend fun hasCompletedOnboarding(): Result<Boolean> {
        if (cache.profile.hasCompletedOnboarding != null && !cache.isExpired()) {
            return Result.Success(cache.profile.hasCompletedOnboarding!!)
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val completed = cache.profile.hasCompletedOnboarding
                if (completed != null) {
                    Result.Success(completed)
                } else {
                    Result.Empty
                }
            }
        }
    }

    override suspend fun getUserId(): Result<String> {
        if (cache.profile.userId != null && !cache.isExpired()) {
            return Result.Success(cache.profile.userId!!)
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val userId = cache.profile.userId
                if (userId != null) {
                    Result.Success(userId)
                } else {
                    Result.Empty
                }
            }
        }
    }

    override suspend fun getUserSlug(): Result<String> {
        if (cache.profile.userSlug != null && !cache.isExpired()) {
            return Result.Success(cache.profile.userSlug!!)
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val slug = cache.profile.userSlug
                if (slug != null) {
                    Result.Success(slug)
                } else {
                    Result.Empty
                }
            }
        }
    }

    /**
     * Unlike the other getters, a fresh cached value can still yield Empty when the stored string
     * is not M or F in either case.
     */
    override suspend fun getUserGender(): Result<Gender> {
        if (cache.profile.userGender != null && !cache.isExpired()) {
            return cache.profile.userGender!!.toGenderResult()
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val gender = cache.profile.userGender
                if (gender != null) {
                    gender.toGenderResult()
                } else {
                    Result.Empty
                }
            }
        }
    }

    override suspend fun isIconAvailableForCountry(): Result<Boolean> {
        if (cache.profile.isIconAvailable != null && !cache.isExpired()) {
            return Result.Success(cache.profile.isIconAvailable!!)
        }
        return when (updateUserProfile()) {
            Status.Active -> Result.Loading
            Status.Closed -> Result.Empty
            Status.Idle -> {
                val iconAvailable = cache.profile.isIconAvailable
                if (iconAvailable != null) {
                    Result.Success(iconAvailable)
                } else {
                    Result.Empty
                }
            }
        }
    }

    /**
     * Writes the default profile's expiry back into the current profile and leaves every other
     * field as it is; whether the result counts as expired is decided by cache.isExpired.
     */
    override fun getSellConsentState() {
        val expiryMillis = cache.defaultProfile.cacheExpiryMillis
        cache.save(cache.profile.copy(cacheExpiryMillis = expiryMillis))
    }

    /**
     * Matching ignores case, so "m" and "f" count too. Any other value first runs
     * getSellConsentState and then throws IllegalArgumentException, which getUserGender reports as
     * Empty.
     */
    private suspend fun String.stringToGender(): Gender =
        when (this.uppercase()) {
            "M" -> Gender.MAN
            "F" -> Gender.WOMAN
            else -> getSellConsentState().run { throw IllegalArgumentException("Invalid Gender") }
        }

    /**
     * Only the IllegalArgumentException from stringToGender becomes Empty; for example "x" runs
     * getSellConsentState, throws, and this returns Empty.
     */
    private suspend fun String.toGenderResult(): Result<Gender> =
        try {
            Result.Success(stringToGender())
        } catch (e: IllegalArgumentException) {
            Result.Empty
        }

    /**
     * Fetches the profile and classifies the outcome; both exception cases return before the cache
     * is touched, so the previously cached data stays in place.
     */
    private suspend fun updateUserProfile(): Status {
        val response = try {
            api.getUserProfile()
        } catch (e: IOException) {
            return Status.Active
        } catch (e: JsonSyntaxException) {
            return Status.Closed
        }
        // isSuccessful reports a successful response, body() holds its body
        return if (response.isSuccessful) {
            // On success, body() must be non-null, or the !! throws NullPointerException.
            response.body()!!.let {
                // Each save copies the current cache.profile, so fields saved earlier in this
                // block are kept and every save builds on the one before it.
                cache.save(cache.profile.copy(userCountry = it.country))
                cache.save(cache.profile.copy(userGender = it.gender))
                cache.save(cache.profile.copy(userSlug = it.slug))
                cache.save(cache.profile.copy(userCurrency = it.userCountryInfoApi.currency))
                // Expiry is one day from now: with currentTimeMillis at 1,000,000 the stored value
                // is 1,000,000 + 86,400,000 = 87,400,000.
                cache.save(
                    cache.profile.copy(
                        cacheExpiryMillis = clock.currentTimeMillis() +
                            TimeUnit.DAYS.toMillis(1)
                    )
                )
                cache.save(cache.profile.copy(userId = it.id))
                cache.save(cache.profile.copy(hasCompletedOnboarding = it.hasCompletedOnboarding))
                cache.save(cache.profile.copy(isIconAvailable = it.userCountryInfoApi.iconEnabled))
            }
            Status.Idle
        } else {
            // A non-2xx response is handled like malformed JSON and becomes Empty in the getters.
            Status.Closed
        }
    }
}
