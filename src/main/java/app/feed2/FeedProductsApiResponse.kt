/*
 * Gson model for one product card in a feed; prices are kept as server-supplied strings, and
 * badge, sale price and subcategory are optional.
 */
package app.feed2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gson maps data_driven_nudges_type through ProductBadge's SerializedName values, and a value
 * matching none of them leaves nudgeType null. The key isIcon is camelCase, unlike the other keys.
 */
data class FeedProductsApiResponse(
    @b_2("product_id") val id: String,
    @b_2("link_id") val linkId: String,
    @b_2("designer_slug") val designerSlug: String,
    @b_2("designer_name") val designerName: String,
    @b_2("slug") val slug: String,
    @b_2("title") val title: String,
    @b_2("image") val image: String,
    @b_2("price") val price: String,
    @b_2("price_info") val priceInfoApi: PriceInfoApi,
    @b_2("on_sale") val onSale: Boolean,
    @b_2("sale_price") val salePrice: String?,
    @b_2("sale_price_info") val salePriceInfoApi: SalePriceInfoApi,
    @b_2("discount") val discount: String,
    @b_2("is_pinned") val isPinned: Boolean,
    @b_2("in_stock") val inStock: Boolean,
    @b_2("isIcon") val isIcon: Boolean,
    @b_2("free_shipping") val freeShipping: Boolean,
    @b_2("category") val category: String,
    @b_2("subcategory") val subcategory: String?,
    @b_2("retailer_slug") val retailerSlug: String,
    @b_2("widget_type") val widgetType: String,
    @b_2("data_driven_nudges_type") val nudgeType: ProductBadge?,
)
