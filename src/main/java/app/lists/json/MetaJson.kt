/*
 * Gson paging metadata; only nextPage may be null, as when the JSON lacks it.
 */
package app.lists.json

import com.google.gson.annotations.SerializedName as b_2

data class MetaJson(
    @b_2("page_size")
    val pageSize: Int,
    @b_2("current_page")
    val currentPage: Int,
    @b_2("next_page")
    val nextPage: Int?,
    @b_2("total")
    val total: Int
)
