/*
 * Holds one address's nine name, phone and location fields for posting.
 */
package checkout.shipping

data class AddressParam(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val countryCode: String,
    val region: String,
    val zipCode: String,
)
