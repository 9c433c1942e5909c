package checkout5

/**
 * Total is carried as given and is never summed here from the other three amounts.
 */
data class CostInfoResult(
    val subtotal: Money,
    val shipping: Money,
    val dutyAndTax: Money,
    val total: Money,
)
