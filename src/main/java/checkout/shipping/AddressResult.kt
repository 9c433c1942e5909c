/*
 * Holds the nine fields of one address as read back by the lookup.
 */
package checkout.shipping

data class AddressResult(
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
