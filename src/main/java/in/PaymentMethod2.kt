/*
 * Order payment method: a card with last four and brand, or Google Pay.
 */
package `in`

sealed interface PaymentMethod2 {
    data class Card2(val last4: String, val brand: String) : PaymentMethod2 {
        override fun toString(): String = "Card(last4=$last4, brand=$brand)"
    }

    object GooglePay : PaymentMethod2
}
