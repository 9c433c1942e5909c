/*
 * Gson model of a related-products list: title, favorite and automated flags, paging metadata, and
 * products read from the items key.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsRelatedProductsJson (
	@SerializedName("title")
	val title: String,
	@SerializedName("is_favorited")
	val isFavorited: Boolean,
	@SerializedName("meta")
	val meta: MetaJson,
	@SerializedName("is_automated")
	val isAutomated: Boolean,
    @SerializedName("items")
    val products: List<RelatedProductJson>
)
