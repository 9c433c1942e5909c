package fensalor.config

interface FeatureFlagQuery {
    /**
     * Suspends until a value is available for the given flag.
     */
    suspend fun isEnabled(flag: ConsentPurpose): Boolean
}
