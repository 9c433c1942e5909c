package app.user3

import app.util2.TimeSource

/**
 * A cache that stores the user's profile information
 */
class UserProfileCacheWrapper(private val cache: UserProfileStore, private val clock: TimeSource) {

    /**
     * Determines whether the cached user profile is expired.
     *
     * ie: true when the user's `cacheExpiryMillis` is null OR
     *      the current time has reached it
     */
    fun isExpired(): Boolean {
        // Reads the store again, so each call hits the file. With expiry 1000 and now 1000, the
        // profile counts as expired.
        return profile.cacheExpiryMillis?.let { clock.currentTimeMillis() >= it } ?: true
    }

    /**
     * The profile is not held in memory. Every read goes through cache.load().
     */
    val profile: UserProfileJson
        get() = cache.load()

    /**
     * The profile with no field set, as the store gives when nothing is cached.
     */
    val defaultProfile: UserProfileJson
        get() = UserProfileJson(null, null, null, null, null, null, null, null)

    fun save(userProfile: UserProfileJson) {
        cache.save(userProfile)
    }
}
