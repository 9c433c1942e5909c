/*
 * One flag as written to and read from the cache file.
 */
package app.configuration

import com.google.gson.annotations.SerializedName as b_2

data class FeatureFlagJson(
    @b_2("name")
    val name: String,

    @b_2("enabled")
    val enabled: Boolean,
)
