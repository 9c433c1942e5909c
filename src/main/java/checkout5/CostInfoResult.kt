/*
 * Holds the four price lines of an order's cost breakdown.
 */
package checkout5

data class CostInfoResult(
    val subtotal: PriceInfoResult,
    val shipping: PriceInfoResult,
    val dutyAndTax: PriceInfoResult,
    val total: PriceInfoResult,
)
