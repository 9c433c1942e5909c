/*
 * Models the entries of a product feed as a closed set: full product cards plus two singleton
 * entries, Banner and Disclaimer, each with a fixed id string.
 */
package app.navigation

import app.search.NudgeType

sealed class FeedItem {
    /**
     * Every subtype must supply this id, including the singletons.
     */
    abstract val id: String

    /**
     * Price appears both as display strings and as structured info; salePrice may be null while
     * salePriceInfoApi is always present.
     */
    data class FeedProduct(
        override val id: String,
        val linkId: String,
        val designerSlug: String,
        val designerName: String,
        val slug: String,
        val title: String,
        val image: String,
        val price: String,
        val priceInfoApi: PriceInfo,
        val onSale: Boolean,
        val salePrice: String?,
        val salePriceInfoApi: SalePriceInfo,
        val discount: String,
        val isPinned: Boolean,
        val inStock: Boolean,
        val isIcon: Boolean,
        val freeShipping: Boolean,
        val category: String,
        val subcategory: String?,
        val retailerSlug: String,
        val widgetType: String,
        val uiPriceInfo: UiPriceInfo,
        val nudgeType: NudgeType?
    ) : FeedItem()

    /**
     * A singleton, so every feed shares one Banner instance and id.
     */
    object Banner : FeedItem() {
        override val id = "Banner_ID_123"
    }

    object Disclaimer : FeedItem() {
        override val id = "Disclaimer_ID_234"
    }
}
