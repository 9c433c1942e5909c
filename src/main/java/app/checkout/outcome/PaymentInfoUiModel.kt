/*
 * Pairs a payment description with an integer icon resource ID.
 */
package app.checkout.outcome

data class PaymentInfoUiModel(
    val description: String,
    val iconResId: Int
)
