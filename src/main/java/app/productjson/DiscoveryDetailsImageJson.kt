/*
 * Gson model of an image: URL, nested width and height, and an optional source.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsImageJson (
	@SerializedName("image_url")
	val imageUrl: String,
	@SerializedName("size")
	val size: DiscoveryDetailsImageSizeJson,
	@SerializedName("source")
	val source: String?
)
