/*
 * Wallet payment kinds: a card with an optional brand, or Google Pay.
 */
package jalnetec

sealed interface WalletPaymentMethod {
    data class Card(
        val brandName: String? = null
    ) : WalletPaymentMethod

    object GooglePayPaymentMethod : WalletPaymentMethod
}
