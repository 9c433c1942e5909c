/*
 * Gson model wrapping a product card under the key product_card.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsRankedCardJson (
	@SerializedName("product_card")
	val productCard: DiscoveryDetailsProductJson
)
