/*
 * Gson decodes one product card from the feed, reading each snake_case key into the property
 * listed beside it. The price comes twice, as a plain string and as an amount-plus-currency
 * object, and the sale price does the same through salePrice and salePriceInfo.
 */
package app.ugl

import com.google.gson.annotations.SerializedName
import app.home.json.DataDrivenNudgeType as NudgeType

/**
 * At this level only salePrice, subcategory and nudgeType are declared nullable, and
 * salePriceInfo.amount is nullable one level down. dislikeOptions and tags are List<Any>, so Gson
 * fills them with its generic forms (strings, doubles, booleans, lists or maps), and callers must
 * cast each element. nudgeType is decoded into the type imported under the NudgeType alias.
 */
data class ProductCardApiResponse(
    @SerializedName("product_id")
    val productID: String,
    @SerializedName("designer_slug")
    val designerSlug: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("price_info")
    val priceInfo: PriceInfoApiResponse,
    @SerializedName("on_sale")
    val onSale: Boolean,
    @SerializedName("sale_price")
    val salePrice: String?,
    @SerializedName("sale_price_info")
    val salePriceInfo: SalePriceInfoApiResponse,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("designer_name")
    val designerName: String,
    @SerializedName("is_pinned")
    val isPinned: Boolean,
    @SerializedName("in_stock")
    val inStock: Boolean,
    @SerializedName("free_shipping")
    val freeShipping: Boolean,
    @SerializedName("is_icon")
    val isIcon: Boolean,
    @SerializedName("date_added")
    val dateAdded: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("subcategory")
    val subcategory: String?,
    @SerializedName("retailer_slug")
    val retailerSlug: String,
    @SerializedName("date_updated")
    val dateUpdated: String,
    @SerializedName("link_id")
    val linkID: String,
    @SerializedName("dislike_options")
    val dislikeOptions: List<Any>,
    @SerializedName("tags")
    val tags: List<Any>,
    @SerializedName("widget_type")
    val widgetType: String,
    @SerializedName("data_driven_nudges_type")
    val nudgeType: NudgeType?,
)
