/*
 * Groups the priced parts of a checkout into one response.
 */
package checkout6

data class CostInfoResponse(
    val subtotal: PriceInfo,
    val shipping: PriceInfo,
    val dutyAndTax: PriceInfo,
    val total: PriceInfo
)
