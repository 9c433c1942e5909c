/*
 * Sale price amount and currency, used by ProductResponse; unlike PriceInfoResponse, amount may be
 * null.
 */
package app.shop.response

data class SalePriceInfoResponse(
    val amount: String?,
    val currencyCode: String
)
