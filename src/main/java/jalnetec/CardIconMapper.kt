/*
 * Maps a wallet payment method to the drawable resource of its icon.
 */
package jalnetec

import androidx.annotation.DrawableRes

interface CardIconMapper {
    fun resolveIcon(paymentMethod: WalletPaymentMethod): Response

    data class Response(
        @DrawableRes
        val iconResId: Int,
    )
}
