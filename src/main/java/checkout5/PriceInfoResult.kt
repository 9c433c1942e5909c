/*
 * Holds price display data, with currency and total as strings plus an estimated flag.
 */
package checkout5

data class PriceInfoResult(
    val currency: String,
    val totalPrice: String,
    val text: String,
    val isEstimated: Boolean
)
