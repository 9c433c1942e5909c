/*
 * Adds a suspending initialise step to the feature flag query contract.
 */
package fensalor.config

interface FensalorRepository : FeatureFlagQuery {
    suspend fun initialise()
}
