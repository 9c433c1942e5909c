/*
 * Picks Stripe's brand icon for cards and a fixed Google Pay mark for Google Pay.
 */
package jalnetec

import com.dalterel.lystapp.R
import com.stripe.android.model.CardBrand

class CardIconMapperImpl() : CardIconMapper {
    override fun resolveIcon(paymentMethod: WalletPaymentMethod): CardIconMapper.Response {
        val iconRes = when (paymentMethod) {
            is WalletPaymentMethod.Card -> CardBrand.fromCode(paymentMethod.brandName?.lowercase()).icon
            WalletPaymentMethod.GooglePayPaymentMethod -> R.drawable.stripe_google_pay_mark
        }
        return CardIconMapper.Response(iconResId = iconRes)
    }
}
