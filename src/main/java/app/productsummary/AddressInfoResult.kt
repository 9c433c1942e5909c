/*
 * Holds the name, address and phone number of one address on an order.
 */
package app.productsummary

data class AddressInfoResult(
    val nameOnOrder: String,
    val address: String,
    val phoneNumber: String
)
