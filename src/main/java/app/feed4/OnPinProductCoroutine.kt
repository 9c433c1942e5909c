package app.feed4

import app.analytics.events.AnalyticsEvent
import app.feeds.PinResult
import app.navigation.Action
import app.navigation.FeedItem
import app.sizing.SizeDataType
import app.util.AppHelpers
import app.util.getFeedTypeLabel
import
app.util.getFeedTypeLabel
import com.dalterel.core_feeds.view.FeedViewModel
import com.dalterel.lystapp.R

suspend fun FeedViewModel.onPinProduct(product: FeedItem.Product) {
    // Updates the UI optimistically before the pin call returns.
    val newIsPinned = !product.isPinned
    val toggled = FeedItem.Product(
        product.id,
        product.linkId,
        product.designerSlug,
        product.designerName,
        product.slug,
        product.title,
        product.image,
        product.price,
        product.priceInfoApi,
        product.onSale,
        product.salePrice,
        product.salePriceInfoApi,
        product.discount,
        newIsPinned,
        product.inStock,
        product.isIcon,
        product.freeShipping,
        product.category,
        product.subcategory,
        product.retailerSlug,
        product.widgetType,
        product.uiPriceInfo,
        product.nudgeType,
    )

    updateProductState(toggled)

    // Passes the pre-toggle state, so an item that was unpinned gets pinned, and vice versa.
    val result = pinToWishList.pin(isPinned = product.isPinned, slug = product.slug)

    // Analytics and the toast run only for a Pinned result. Any result other than Pinned or
    // Unpinned keeps the toggled state.
    if (result == PinResult.Pinned) {
        val feedLabel = AppHelpers.getFeedTypeLabel(feedType())
        val feedId = currentFeedId()
        // Save events go through dispatchSelection, unsave events through sendEvent.
        if (toggled.isPinned) {
            feedActions.dispatchSelection(
                AnalyticsEvent.ClickedSaveProduct(
                    currencyCode = toggled.priceInfoApi.currencyCode,
                    onSale = toggled.onSale,
                    productId = toggled.id,
                    productSlug = toggled.slug,
                    price = toggled.priceInfoApi.amount,
                    salePrice = toggled.salePriceInfoApi.amount,
                    location = "product card",
                    originFeedType = feedLabel,
                    referrerFeedType = feedId,
                    nudgeType = if (toggled.nudgeType != 0) SizeDataType.fromCode(toggled.nudgeType) else null
                )
            )
        } else {
            feedActions.sendEvent(
                AnalyticsEvent.ClickedUnsaveProduct(
                    currencyCode = toggled.priceInfoApi.currencyCode,
                    onSale = toggled.onSale,
                    productId = toggled.id,
                    productSlug = toggled.slug,
                    price = toggled.priceInfoApi.amount,
                    salePrice = toggled.salePriceInfoApi.amount,
                    location = "product card",
                    originFeedType = feedLabel,
                    referrerFeedType = feedId,
                    nudgeType = if (toggled.nudgeType != 0) SizeDataType.fromCode(toggled.nudgeType) else null
                )
            )
        }

        // The toast appears only when the item became pinned, never on unpin.
        if (toggled.isPinned) {
            navigationActions.emit(
                Action.ShowUglToast(
                    toastTitle = context.getString(R.string.ugl_toast_title),
                    toastMessage = context.getString(R.string.ugl_toast_action_message),
                    productId = toggled.id,
                    productImageUrl = toggled.image,
                    productSlug = toggled.slug
                )
            )
        }
    } else if (result == PinResult.Unpinned) {
        // Restores the item as it was before the toggle.
        updateProductState(product)
    }
}
