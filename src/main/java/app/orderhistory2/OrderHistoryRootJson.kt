/*
 * Gson model of an order-history page: orders plus a nullable next page number.
 */
package app.orderhistory2

import com.google.gson.annotations.SerializedName as b_2

data class OrderHistoryRootJson(
    @b_2("orders")
    var items: List<OrderHistoryJson>,
    @b_2("next_page")
    var nextPage: Int?,
)
