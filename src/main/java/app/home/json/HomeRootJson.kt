/*
 * Gson root of a home page response, holding the widget list and its paging metadata.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class HomeRootJson(
    @b_2("items") val items: List<HomeItemJson>,
    @b_2("meta") val pagingInfo: HomePagingInfoJson
)
