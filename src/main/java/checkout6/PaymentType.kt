/*
 * A payment type is either a Card with brand name and last4 or GooglePay, and both expose a name.
 */
package checkout6

sealed interface PaymentType {

    val name: String

    data class Card(
        val brandName: String,
        val last4: String,
        override val name: String
    ) : PaymentType

    data class GooglePay(override val name: String) : PaymentType
}
