/*
 * Gson model of one list item; either card may be absent, defaulting to null.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsItemJson (
	@SerializedName("ranked_card")
	val rankedCard: DiscoveryDetailsRankedCardJson? = null,
	@SerializedName("product_card")
	val productCard: DiscoveryDetailsProductJson? = null
)
