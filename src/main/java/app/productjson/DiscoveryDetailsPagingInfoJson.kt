/*
 * Gson model of paging data; nextPage is nullable, unlike pageSize.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsPagingInfoJson (
	@SerializedName("page_size")
	val pageSize: Int,
	@SerializedName("next_page")
	val nextPage: Int?
)
