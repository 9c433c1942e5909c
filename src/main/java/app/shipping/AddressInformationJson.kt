/*
 * Gson model pairing a contact's name and phone number with an address, used for shipping and
 * billing.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as b_2

data class AddressInformationJson(
    @b_2("address") val address: AddressJson,
    @b_2("first_name") val firstName: String,
    @b_2("last_name") val lastName: String,
    @b_2("phone_number") val phoneNumber: String
)
