/*
 * Turns wishlist UI callbacks into analytics events sent to one tracker. Each method builds a
 * single AnalyticsEvent from its arguments and calls track once. No state is shared except the
 * tracker, so the calls may come in any order. The events about products, counts and scrolling
 * carry the origin feed type "saved for later".
 */
package wishlist.presenter

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ItemSource
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import wishlist.WishlistUiEntry
import wishlist.WishlistUiEntry.WishlistUiItem

class WishlistPresenter(eventSink: CompositeAnalyticsTracker) : WishlistView {
    /**
     * Stored under the AnalyticsTracker type, so the presenter uses only that type's track method.
     */
    private val eventSink: AnalyticsTracker = eventSink

    override fun onLabelEdited(label: String) {
        eventSink.track(
            AnalyticsEvent.ClickedQuickFilter(
                value = label,
            )
        )
    }

    /**
     * Sends a ClickedProduct event built from the item's text fields. A product id that is not a
     * whole number becomes 0. A price or sale amount that is null or cannot be parsed becomes
     * null, so "12.50" gives 12.5 and "abc" gives null.
     */
    override fun onItemSavedForLater(item: WishlistUiItem) {
        eventSink.track(
            AnalyticsEvent.ClickedProduct(
                productId = item.productId.toLongOrNull() ?: 0L,
                productSlug = item.slug,
                isOnSale = item.onSale,
                price = item.priceInfo.amount?.toDoubleOrNull(),
                salePrice = item.saleInfo.amount?.toDoubleOrNull(),
                currencyCode = item.priceInfo.currencyCode,
                originFeedType = "saved for later",
                feedSlug = "saved for later",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }

    override fun onWishlistOpened() {
        eventSink.track(
            AnalyticsEvent.UglAddToListClicked(
                originFeedType = ItemSource.WISHLIST,
                referrerFeedType = ItemSource.WISHLIST
            )
        )
    }

    /**
     * Counts product entries against all entries: with three WishlistUiItems and two other
     * entries, productCount is 3 and totalItems is 5.
     */
    override fun reportProductCounts(products: List<WishlistUiEntry>) {
        val productItems = products.filterIsInstance<WishlistUiItem>()
        // List minus drops every entry equal to a product entry, leaving only the non-product
        // entries.
        val adItems = products - productItems
        eventSink.track(
            AnalyticsEvent.ScreenViewFeed(
                originFeedType = "saved for later",
                productCount = productItems.size,
                totalItems = adItems.size + productItems.size
            )
        )
    }

    /**
     * Reports the given position as the page of a ScrolledFeed event.
     */
    override fun trackPosition(position: Int) {
        eventSink.track(
            AnalyticsEvent.ScrolledFeed(
                page = position,
                originFeedType = "saved for later"
            )
        )
    }

    /**
     * Sends ClickedUnsaveProduct using the item's own price and salePrice fields, not the parsed
     * amounts that onItemSavedForLater uses, and tags the location as product card.
     */
    override fun onItemViewed(item: WishlistUiItem) {
        eventSink.track(
            AnalyticsEvent.ClickedUnsaveProduct(
                productId = item.productId,
                onSale = item.onSale,
                originFeedType = "saved for later",
                price = item.price,
                productSlug = item.slug,
                feedSlug = "saved for later",
                salePrice = item.salePrice,
                currencyCode = item.priceInfo.currencyCode,
                location = "product card",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }

    override fun onDismissed() {
        eventSink.track(AnalyticsEvent.ViewDismissed)
    }

    /**
     * Fills the same fields as onItemViewed but sends them as a ClickedSaveProduct event.
     */
    override fun onItemMoved(item: WishlistUiItem) {
        eventSink.track(
            AnalyticsEvent.ClickedSaveProduct(
                productId = item.productId,
                onSale = item.onSale,
                originFeedType = "saved for later",
                price = item.price,
                salePrice = item.salePrice,
                currencyCode = item.priceInfo.currencyCode!!,
                productSlug = item.slug,
                feedSlug = "saved for later",
                location = "product card",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }
}
