/*
 * Holds an order total as strings (currency, total price and text) plus whether the price is
 * estimated, printed as PriceInfoResponse.
 */
package checkout6

data class PriceInfo(
    val currency: String,
    val totalPrice: String,
    val text: String,
    val isEstimated: Boolean
) {
    override fun toString(): String {
        return "PriceInfoResponse(currency=$currency, totalPrice=$totalPrice, text=$text, isEstimated=$isEstimated)"
    }
}
