/*
 * Gson request body for the profile update; the value serializes under the key "country".
 */
package app.country

import com.google.gson.annotations.SerializedName as b_2

internal data class UpdateCountryRequestJson(
    @b_2("country")
    private val selectedCountry: String
)
