/*
 * A sale price whose amount may be null, beside its currency code.
 */
package app.ugl

data class SalePriceInfoResponse(
    val amount: String?,
    val currencyCode: String
)
