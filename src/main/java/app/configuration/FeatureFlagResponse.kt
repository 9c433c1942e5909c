/*
 * Plain feature flag model shared by the cache and network mapping.
 */
package app.configuration

data class FeatureFlagResponse(val name: String, val enabled: Boolean)
