/*
 * Holds the display strings for one address section, used for both shipping and billing.
 */
package app.checkout.outcome

data class AddressInfoUiModel(
    val nameOnOrder: String,
    val address: String,
    val phoneNumber: String,
)
