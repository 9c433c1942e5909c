/*
 * Gson model of one order entry; its hash key maps to orderHash.
 */
package app.orderhistory2

import com.google.gson.annotations.SerializedName as b_2

data class OrderHistoryJson(
    @b_2("title")
    var title: String,
    @b_2("date")
    var date: String,
    @b_2("hash")
    var orderHash: String,
)
