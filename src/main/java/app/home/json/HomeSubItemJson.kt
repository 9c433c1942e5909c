/*
 * Gson model for one entry inside a home widget, covering product, pricing, image and campaign
 * fields. Most fields are nullable; widgetType, hasNewItems, isCampaign and domainInfo are
 * declared non-null.
 */
package app.home.json

import com.google.gson.annotations.SerializedName as b_2

/**
 * Images can arrive in three shapes: image, the imageUrls list and imageUrl. For nudgeType, Gson
 * maps a string that matches no listed enum value to null.
 */
data class HomeSubItemJson(

    @b_2("product_id") val productId: Long?,

    @b_2("slug") val slug: String?,

    @b_2("title") val title: String?,

    @b_2("subtitle") val subTitle: String?,

    @b_2("designer_name") val designerName: String?,

    @b_2("image") val image: String?,

    @b_2("image_urls") val imageUrls: List<String>?,

    @b_2("image_url") val imageUrl: String?,

    @b_2("discount") val discount: String?,

    @b_2("is_pinned") val isPinned: Boolean?,

    @b_2("free_shipping") val freeShipping: Boolean?,

    @b_2("price") val price: String?,

    @b_2("sale_price") val salePrice: String?,
    
    @b_2("data_driven_nudges_type") val nudgeType: DataDrivenNudgeType?,

    @b_2("card") val card: HomeSubItemRankedJson?,

    @b_2("widget_type") val widgetType: String,

    @b_2("has_new_items") val hasNewItems: Boolean,

    @b_2("is_campaign") val isCampaign: Boolean,
    
    @b_2("domain_entity_tag") val domainInfo: DomainInfoJson
)
