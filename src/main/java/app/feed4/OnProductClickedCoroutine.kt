package app.feed4

import app.analytics.events.AnalyticsEvent
import app.navigation.Action
import app.navigation.FeedItem
import app.sizing.SizeDataType
import app.util.AppHelpers
import app.util.getFeedTypeLabel
import
app.util.getFeedTypeLabel
import com.dalterel.core_feeds.view.FeedViewModel

suspend fun FeedViewModel.onProductClicked(product: FeedItem.Product) {
    // feedLabel and feedId come from the view model. currentFeedId, read just below, comes from
    // feedActions, and both are sent.
    val feedLabel = AppHelpers.getFeedTypeLabel(feedType())
    val feedId = currentFeedId()

    with(feedActions) {
        val currentFeedId = getFeedId()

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
                nudgeType = product.nudgeType.takeIf { it != 0 }?.let(SizeDataType::fromCode),
                feedSlug = currentFeedId,
            )
        )
    }

    navigationActions.emit(
        Action.OpenProduct(
            slug = product.slug,
            originFeedType = feedLabel,
            referrerFeedType = feedId,
        )
    )
}
