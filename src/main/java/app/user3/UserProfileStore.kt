package app.user3

/**
 * Persists and retrieves the user profile data being tracked in local cache.
 */
interface UserProfileStore {
    fun save(userProfile: UserProfileJson)

    /**
     * FileUserProfileStore returns an all-null profile when nothing usable is cached.
     */
    fun load(): UserProfileJson
}
