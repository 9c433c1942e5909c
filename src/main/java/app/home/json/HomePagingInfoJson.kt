/*
 * Gson paging metadata: a page size and a nullable next page number.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

data class HomePagingInfoJson(
        @b_2("page_size") val pageSize: Int,
        @b_2("next_page") val nextPage: Int?
)
