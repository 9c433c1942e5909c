/*
 * Gson model of a postal address; each property maps to the snake_case JSON key named in its
 * annotation.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as b_2

data class AddressJson(
    @b_2("address_line_1") val addressLine1: String,
    @b_2("address_line_2") val addressLine2: String,
    @b_2("city") val city: String,
    @b_2("country_code") val countryCode: String,
    @b_2("region_code") val regionCode: String,
    @b_2("zip_code") val zipCode: String
)
