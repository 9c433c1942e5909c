package fensalor.config

interface FeatureFlagQuery {
    /**
     * Suspends until a value is available for the given flag.
     */
    suspend fun isEnabled(flag: ConsentPurpose): Boolean

    /**
     * Starts the signed-in user's session with the flags service. It does not wait for it.
     */
    fun startSession()
}
