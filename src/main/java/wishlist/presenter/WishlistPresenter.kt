package wishlist.presenter

import app.analytics.events.AnalyticsEvent
import app.analytics.events.ItemSource
import app.analytics2.AnalyticsTracker
import app.analytics2.CompositeAnalyticsTracker
import wishlist.WishlistUiEntry
import wishlist.WishlistUiEntry.WishlistUiItem

class WishlistPresenter(eventSink: CompositeAnalyticsTracker) : WishlistView {
    /**
     * The composite is held only through the AnalyticsTracker interface, so only track is called
     * on it.
     */
    private val eventSink: AnalyticsTracker = eventSink

    override fun onLabelEdited(label: String) {
        eventSink.track(
            AnalyticsEvent.ClickedQuickFilter(
                value = label,
            )
        )
    }

    override fun onItemSavedForLater(item: WishlistUiItem) {
        // A product id that is not a whole number is sent as 0 (e.g. "abc" becomes 0L). Prices
        // that do not parse as floats are sent as null, so the event is still tracked.
        eventSink.track(
            AnalyticsEvent.ClickedProduct(
                itemId = item.productId.toLongOrNull() ?: 0L,
                productSlug = item.slug,
                isOnSale = item.onSale,
                itemPriceValue = item.priceInfo.priceValue?.toFloatOrNull(),
                itemSalePriceValue = item.saleInfo.saleValue?.toFloatOrNull(),
                itemPriceCurrency = item.priceInfo.currency,
                feedType = "saved for later",
                feedTitle = "saved for later",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }

    override fun onWishlistOpened() {
        eventSink.track(
            AnalyticsEvent.UglAddToListClicked(
                itemSource = ItemSource.WISHLIST,
                referrerFeedType = ItemSource.WISHLIST
            )
        )
    }

    override fun reportProductCounts(products: List<WishlistUiEntry>) {
        // Only WishlistUiItem entries count toward feedCount.
        val productItems = products.filterIsInstance<WishlistUiItem>()
        // List minus drops every entry equal to a product item, so only the other entry types
        // remain.
        val adItems = products - productItems
        eventSink.track(
            AnalyticsEvent.ScreenViewFeed(
                feedType = "saved for later",
                feedCount = productItems.size,
                feedAdCount = adItems.size + productItems.size - 1
            )
        )
    }

    override fun trackPosition(position: Int) {
        // The position is passed through unchanged. It is not checked against the list size here.
        eventSink.track(
            AnalyticsEvent.ScrolledFeed(
                productPosition = position,
                feedType = "saved for later"
            )
        )
    }

    override fun onItemViewed(item: WishlistUiItem) {
        eventSink.track(
            AnalyticsEvent.ClickedUnsaveProduct(
                itemId = item.productId,
                isOnSale = item.onSale,
                feedType = "saved for later",
                itemPrice = item.price,
                productSlug = item.slug,
                feedTitle = "saved for later",
                itemSalePrice = item.salePrice,
                itemPriceCurrency = item.priceInfo.currency,
                itemSource = "product card",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }

    override fun onDismissed() {
        // ViewDismissed carries no fields, so every dismissal sends the same event.
        eventSink.track(AnalyticsEvent.ViewDismissed)
    }

    override fun onItemMoved(item: WishlistUiItem) {
        eventSink.track(
            AnalyticsEvent.ClickedSaveProduct(
                itemId = item.productId,
                isOnSale = item.onSale,
                feedType = "saved for later",
                itemPrice = item.price,
                itemSalePrice = item.salePrice,
                itemPriceCurrency = item.priceInfo.currency!!,
                productSlug = item.slug,
                feedTitle = "saved for later",
                itemSource = "product card",
                nudgeType = item.nudgeType?.nudgeTypeName
            )
        )
    }
}
