/*
 * Cached form of the configuration: only the feature flags, under the key feature_flags.
 */
package app.configuration

import com.google.gson.annotations.SerializedName as b_2

data class ConfigurationJson(
    @b_2("feature_flags")
    val featureFlags: List<FeatureFlagJson>,
)
