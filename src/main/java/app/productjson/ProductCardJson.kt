/*
 * Holds one product card as Gson maps it from JSON keys. Only salePrice, discount and nudgeType
 * are typed nullable.
 */
package app.productjson

import app.home.json.DataDrivenNudgeType
import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson builds this class by reflection, so a key missing from the JSON can leave a field typed
 * non-null holding null.
 */
data class ProductCardJson(
    @b_2("product_id") val productID: Long,
    @b_2("slug") val slug: String,
    @b_2("title") val title: String,
    @b_2("image") val image: String,
    @b_2("price") val price: String,
    @b_2("on_sale") val onSale: Boolean,
    @b_2("sale_price") val salePrice: String?,
    @b_2("designer_name") val designerName: String,
    @b_2("is_pinned") val isPinned: Boolean,
    @b_2("in_stock") val inStock: Boolean,
    @b_2("widget_type") val widgetType: String,
    @b_2("free_shipping") val freeShipping: Boolean,
    @b_2("discount") val discount: String?,
    @b_2("data_driven_nudges_type") val nudgeType: DataDrivenNudgeType?,
)
