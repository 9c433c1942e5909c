/*
 * In-memory configuration model holding the feature flags handed to callers.
 */
package app.configuration

data class ConfigurationResponse(val featureFlags: List<FeatureFlagResponse>)
