/*
 * Handles a tap on a product card. It sends a ClickedProduct analytics event, then emits
 * navigation to the product page with the same feed label and feed id.
 */
package app.feed4

import app.analytics.events.AnalyticsEvent
import app.navigation.Action
import app.navigation.FeedItem
import app.util.AppHelpers
import app.util.getFeedTypeLabel
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.onProductClicked(product: FeedItem.FeedProduct) {
    // feedLabel comes from the view model, feedId and currentFeedId from the feed tracker, and
    // both are sent.
    val feedLabel = AppHelpers.getFeedTypeLabel(searchTarget())
    val feedId = feedTracker.getFeedId()

    with(feedTracker) {
        val currentFeedId = getFeedId()

        // Ids and prices arrive as strings and are parsed leniently: id "abc" becomes 0, price
        // "12.50" becomes 12.5, and a price that can't be parsed becomes null.
        dispatchAction(
            AnalyticsEvent.ClickedProduct(
                productId = product.id.toLongOrNull() ?: 0L,
                productSlug = product.slug,
                isOnSale = product.onSale,
                price = product.priceInfoApi.amount.toDoubleOrNull(),
                salePrice = product.salePriceInfoApi.amount?.toDoubleOrNull(),
                currencyCode = product.priceInfoApi.currencyCode,
                originFeedType = feedLabel,
                referrerFeedType = feedId,
                nudgeType = product.nudgeType?.name,
                feedSlug = currentFeedId,
            )
        )
    }

    // Emitted after dispatchAction has been called, so the analytics call happens before
    // navigation starts.
    actions.emit(
        Action.OpenProduct(
            slug = product.slug,
            originFeedType = feedLabel,
            referrerFeedType = feedId,
        )
    )
}
