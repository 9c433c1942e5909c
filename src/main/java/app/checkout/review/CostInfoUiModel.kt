/*
 * Groups subtotal, shipping, duty-and-tax and total; each holds currency, price and text strings
 * plus an estimated flag.
 */
package app.checkout.review

data class CostInfoUiModel(
    val subtotal: PriceInfoUiModel,
    val shipping: PriceInfoUiModel,
    val dutyAndTax: PriceInfoUiModel,
    val total: PriceInfoUiModel,
) {
    data class PriceInfoUiModel(
        val currency: String,
        val totalPrice: String,
        val text: String,
        val isEstimated: Boolean,
    )
}
