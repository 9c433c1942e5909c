/*
 * Gson model of an image's width and height as integers.
 */
package app.productjson

import com.google.gson.annotations.SerializedName

data class DiscoveryDetailsImageSizeJson (
	@SerializedName("width")
	val width: Int,
	@SerializedName("height")
	val height: Int
)
