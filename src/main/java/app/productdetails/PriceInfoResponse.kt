/*
 * Price with display text and an optional amount and currency code.
 */
package app.productdetails

import java.math.BigDecimal

data class PriceInfoResponse(
    val text: String,
    val amount: BigDecimal?,
    val currencyCode: String?
)
