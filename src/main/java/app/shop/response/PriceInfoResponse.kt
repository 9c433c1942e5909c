/*
 * Amount and currency of a product's regular price, held as text in ProductResponse.priceInfoApi.
 */
package app.shop.response

data class PriceInfoResponse(
    val amount: String,
    val currencyCode: String
)
