/*
 * Holds a name, address and phone number; orders use it for both shipping and billing.
 */
package order

data class AddressInfoResponse(
    val nameOnOrder: String,
    val address: String,
    val phoneNumber: String
)
