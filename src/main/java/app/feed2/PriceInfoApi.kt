/*
 * Price from the API: the amount as a string, plus its currency code.
 */
package app.feed2

import com.google.gson.annotations.SerializedName as b_2

data class PriceInfoApi(

    @b_2("amount")
    var amount: String,

    @b_2("currency_code")
    var currencyCode: String
)
