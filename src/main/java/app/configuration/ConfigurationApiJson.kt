/*
 * Gson shape of the configuration endpoint body: a cookie policy version plus a toggle list.
 */
package app.configuration

import com.google.gson.annotations.SerializedName as b_2

data class ConfigurationApiJson(
    @b_2("cookie_policy_version")
    val cookie_policy_version: String,

    @b_2("feature_toggles")
    val featureFlags: List<FeatureFlagApiJson>,
)
