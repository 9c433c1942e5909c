/*
 * Holds a price's display text with an optional numeric amount and an optional currency.
 */
package app.shopping

import java.math.BigDecimal

data class PriceInfoResult(
    val text: String,
    val amount: BigDecimal?,
    val currencyCode: String?
)
