/*
 * Gson model of one product card in which every field except widgetType is nullable, and price,
 * sale price and discount are kept as strings.
 */
package app.productjson

import app.home.json.DataDrivenNudgeType
import com.google.gson.annotations.SerializedName

/**
 * The image and image_url keys are read into separate fields, and data_driven_nudges_type is
 * deserialized into the imported DataDrivenNudgeType.
 */
data class DiscoveryDetailsProductJson (
	@SerializedName("product_id")
	val productId: Long?,
	@SerializedName("widget_type")
	val widgetType: String,
	@SerializedName("slug")
	val slug: String?,
	@SerializedName("title")
	val title: String?,
	@SerializedName("designer_name")
	val designerName: String?,
	@SerializedName("image")
	val image: String?,
	@SerializedName("image_url")
	val imageUrl: String?,
	@SerializedName("discount")
	val discount: String?,
	@SerializedName("is_pinned")
	val isPinned: Boolean?,
	@SerializedName("free_shipping")
	val freeShipping: Boolean?,
	@SerializedName("price")
	val price: String?,
	@SerializedName("sale_price")
	val salePrice: String?,
	@SerializedName("data_driven_nudges_type")
	val nudgeType: DataDrivenNudgeType?
)
