/*
 * One toggle in the API body; a missing enabled field reads as false.
 */
package app.configuration

import com.google.gson.annotations.SerializedName as b_2

data class FeatureFlagApiJson(
    @b_2("toggle_name")
    val name: String,

    @b_2("enabled")
    val enabled: Boolean = false,
)
