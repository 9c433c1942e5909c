/*
 * Gson request body sending the title and product id under fixed JSON keys.
 */
package app.ugl

import com.google.gson.annotations.SerializedName as b_2

data class CreateUglRequestJson(
	@b_2("title") private val title: String,
	@b_2("product_id") private val productId: String
)
