/*
 * Plain address and contact holder without JSON annotations, carried in a successful shipping
 * submit result.
 */
package app.shipping

data class AddressResponse(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val countryCode: String,
    val region: String,
    val zipCode: String
)
