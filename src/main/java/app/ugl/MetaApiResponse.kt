/*
 * Paging metadata; nextPage is Int? and is null when next_page is absent or null.
 */
package app.ugl

import com.google.gson.annotations.SerializedName

data class MetaApiResponse(
    @SerializedName("page_size")
    val pageSize: Long,
    @SerializedName("current_page")
    val currentPage: Long,
    @SerializedName("next_page")
    val nextPage: Int?,
    @SerializedName("product_count")
    val productCount: Int
)
