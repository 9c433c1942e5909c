/*
 * Gson model of paging data: Long page size and current page, nullable Int next page, Int product
 * count.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class MetaJson (
	@SerializedName("page_size")
	val pageSize: Long,
	@SerializedName("current_page")
	val currentPage: Long,
	@SerializedName("next_page")
	val nextPage: Int?,
	@SerializedName("product_count")
	val productCount: Int
)
